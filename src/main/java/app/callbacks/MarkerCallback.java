/*
 * Builds a camera update from a position and a zoom, applies it to the map, adds a draggable
 * birthplace marker at that position, then sends one more call to the marker. The zoom is the one
 * supplied or, when null, read from the current camera. Every step is a raw binder transaction on
 * the map, factory or marker delegate, and each RemoteException is rethrown unchecked as
 * RuntimeRemoteException.
 */
package app.callbacks;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import au.com.evnelia.asta.app.MapActivity;
import au.com.evnelia.asta.app.R;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Locale;

public final class MarkerCallback implements maps.OnMapReadyCallback {
  public final MapActivity activity;
  public final LatLng position;
  /**
   * Null means keep the camera's current zoom.
   */
  public final Float zoom;

  public MarkerCallback(MapActivity activity, Float zoom, LatLng position) {
    this.activity = activity;
    this.zoom = zoom;
    this.position = position;
  }

  @Override
  public final void onMapReady(maps.ValueHolder map) {
    maps.Marker marker = null;
    com.google.android.gms.internal.location.BaseProxy delegate = (maps.GoogleMapDelegateProxy) map.value;
    // A local copy, so the resolved zoom never overwrites the field.
    Float zoom = this.zoom;
    if (zoom == null) {
      // no zoom given: use the zoom of the current camera position
      CameraPosition cameraPosition;
      try {
        Parcel reply = delegate.transactAndReadException(delegate.obtainAndWriteInterfaceToken(), 1);
        Parcelable.Creator<CameraPosition> creator = CameraPosition.CREATOR;
        // A leading int of 0 marks a null parcelable in the reply; otherwise
        // CameraPosition.CREATOR reads the object that follows.
        cameraPosition = (CameraPosition) (reply.readInt() == 0 ? null
            : (Parcelable) creator.createFromParcel(reply));
        reply.recycle();
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
      zoom = cameraPosition.zoom;
    }
    float zoomLevel = zoom;
    Preconditions.checkNotNull(position, "latLng must not be null");

    // camera update for the position and zoom
    IObjectWrapper cameraUpdate;
    try {
      com.google.android.gms.internal.location.BaseProxy factory = maps.CameraUpdateFactory.delegate;
      // checkNotNull throws with this message if the static factory delegate has not been set.
      Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
      Parcel data = factory.obtainAndWriteInterfaceToken();
      maps.ParcelWriter.writeTypedObject(data, position);
      data.writeFloat(zoomLevel);
      Parcel reply = factory.transactAndReadException(data, 9);
      // The reply holds the camera update as a binder, wrapped as an IObjectWrapper so it can be
      // passed back to the map.
      cameraUpdate = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      Preconditions.checkNotNull(cameraUpdate);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
    try {
      if (false) {
        throw (RemoteException) null;
      }
      Parcel data = delegate.obtainAndWriteInterfaceToken();
      maps.ParcelWriter.writeStrongInterface(data, cameraUpdate);
      delegate.transactAndReadExceptionReturnVoid(data, 4);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
    try {
      if (false) {
        throw (RemoteException) null;
      }
      delegate.transactAndReadExceptionReturnVoid(delegate.obtainAndWriteInterfaceToken(), 14);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }

    MarkerOptions options = new MarkerOptions();
    // Anchor (0.5, 1) puts the bottom centre of the marker icon on the position. Info window
    // anchor (0.5, 0) opens the window from the icon's top centre.
    options.anchor(0.5F, 1.0F);
    options.visible(true);
    options.flat(false);
    options.rotation(0.0F);
    options.infoWindowAnchor(0.5F, 0.0F);
    options.alpha(1.0F);
    options.title(activity.getString(R.string.str_map_birthplace));
    // Locale.US keeps a dot as the decimal separator with two places, so latitude -33.8688 and
    // longitude 151.2093 show as "-33.87, 151.21". These values come from the activity, not from
    // position.
    options.snippet(String.format(Locale.US, "%.2f, %.2f",
        Double.valueOf(activity.latitude), Double.valueOf(activity.longitude)));
    options.draggable(true);
    options.position(position);
    try {
      Parcel data = delegate.obtainAndWriteInterfaceToken();
      maps.ParcelWriter.writeTypedObject(data, options);
      Parcel reply = delegate.transactAndReadException(data, 11);
      IBinder binder = reply.readStrongBinder();
      maps.MarkerDelegate markerDelegate;
      if (binder == null) {
        markerDelegate = null;
      } else {
        // If the binder lives in this process, its local interface is used directly; otherwise
        // calls go through a proxy for the marker delegate descriptor.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (local instanceof maps.MarkerDelegate) {
          markerDelegate = (maps.MarkerDelegate) local;
        } else {
          markerDelegate = new maps.MarkerDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 4);
        }
      }
      reply.recycle();
      if (markerDelegate != null) {
        marker = new maps.Marker(markerDelegate);
      }
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
    try {
      if (false) {
        throw (RemoteException) null;
      }
      com.google.android.gms.internal.location.BaseProxy markerProxy = (maps.MarkerDelegateProxy) marker.delegate;
      markerProxy.transactAndReadExceptionReturnVoid(markerProxy.obtainAndWriteInterfaceToken(), 11);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

}
