// Stand-in for Google Maps' MapView and its map service: a plain world map (plate carree) serving the map delegate's transactions: taps, camera, marker, my-location button.
package maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class MapView extends FrameLayout {
    private static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    public final ImageButton myLocationButton;
    private final ValueHolder map = new ValueHolder(new Delegate());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IBinder clickListener;
    private IBinder myLocationListener;
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    private MarkerOptions marker;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
        myLocationButton = new ImageButton(context);
        myLocationButton.setImageResource(android.R.drawable.ic_menu_mylocation);
        myLocationButton.setVisibility(GONE);
        myLocationButton.setOnClickListener(v -> send(myLocationListener, Parcel.obtain()));
        addView(myLocationButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Hands the map to the callback on the main thread, as the real view does once it is ready. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** A tap is the point under it on the world map. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Unlike the Maps view, which projects taps through the current camera onto its
            // Mercator map, this stub maps the view linearly onto the whole world and ignores the
            // camera: a tap at the centre gives 0, 0, and a tap at the top edge a quarter of the
            // way from the left gives latitude 90, longitude -90.
            click(new LatLng(90 - 180.0 * event.getY() / getHeight(), 360.0 * event.getX() / getWidth() - 180));
        }
        return true;
    }

    /** Hands a tapped point to the map-click listener. */
    public void click(LatLng point) {
        Parcel data = Parcel.obtain();
        point.writeToParcel(data, 0);
        send(clickListener, data);
    }

    private static void send(IBinder listener, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            if (listener != null) {
                listener.transact(1, data, reply, 0);
            }
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFAAD3DF);
        paint.setColor(Color.GRAY);
        canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), paint);
        if (marker != null) {
            float x = (float) ((marker.getPosition().longitude + 180) / 360 * getWidth());
            float y = (float) ((90 - marker.getPosition().latitude) / 180 * getHeight());
            paint.setColor(Color.RED);
            canvas.drawCircle(x, y, 12, paint);
        }
    }

    /** The map service: the delegate's transactions this app sends. */
    private final class Delegate extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DESCRIPTOR);
            reply.writeNoException();
            switch (code) {
                case 1: // getCameraPosition
                    ParcelWriter.writeTypedObject(reply, camera);
                    break;
                case 4: // moveCamera
                    // The wrapped object is taken as the new position itself, and drawing never
                    // uses the camera, so the whole world always shows whatever the zoom or
                    // target.
                    camera = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    break;
                case 11: // addMarker; its transaction 11 is showInfoWindow
                    // Only one marker is kept, so each addMarker replaces the last one, where the
                    // Maps delegate keeps them all.
                    marker = data.readInt() == 0 ? null : MarkerOptions.CREATOR.createFromParcel(data);
                    reply.writeStrongBinder(new Binder() {
                        @Override
                        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                            // Whatever its code, any call on this marker binder sets the view's
                            // content description from the title and snippet instead of opening an
                            // info window.
                            setContentDescription(marker.getTitle() + ": " + marker.getSnippet());
                            reply.writeNoException();
                            return true;
                        }
                    });
                    break;
                case 14: // clear
                    marker = null;
                    setContentDescription(null);
                    break;
                case 20: // setIndoorEnabled, which answers whether it took
                    // The stub always answers 0 here, so setIndoorEnabled always reports that the
                    // change did not take.
                    reply.writeInt(0);
                    break;
                case 22: // setMyLocationEnabled
                    myLocationButton.setVisibility(data.readInt() != 0 ? VISIBLE : GONE);
                    break;
                case 28: // setOnMapClickListener
                    clickListener = data.readStrongBinder();
                    break;
                case 37: // setOnMyLocationButtonClickListener
                    myLocationListener = data.readStrongBinder();
                    break;
                default: // 16, 18, 41: map type, traffic, buildings, which a plain map lacks
            }
            invalidate();
            return true;
        }
    }
}
