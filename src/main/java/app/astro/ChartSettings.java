/*
 * Chart settings bundle that expires fifteen minutes after construction or refresh.
 */
package app.astro;

import java.util.Date;

public final class ChartSettings extends Expirable {
  public Date createdDate;
  public BirthData birthData;
  public Modality modality;
  public Boolean shouldRender;
  public Boolean shouldCompute;
}
