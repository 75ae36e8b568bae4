/*
 * Prepares the place-picking map once it is ready. Mode 0 configures the map through raw binder
 * transactions on its delegate, registers two listeners, and either asks for coarse location or
 * enables the my-location button. It also sets up a Places search bar limited to cities. Any other
 * mode only enables the my-location button. Every RemoteException is rethrown unchecked as
 * RuntimeRemoteException, so onMapReady needs no throws clause and binder failures are not
 * swallowed here.
 */
package app.callbacks;

import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.RemoteException;

import app.delegate.DelegatingHandler;
import app.util.Dispatcher;

import au.com.evnelia.asta.app.MapActivity;
import au.com.evnelia.asta.app.R;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;

import java.util.Collections;
import java.util.Objects;

public final class MapSetupCallback implements maps.OnMapReadyCallback {
  public final MapActivity activity;

  public final int mode;

  public MapSetupCallback(MapActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onMapReady(maps.ValueHolder map) {
    switch (mode) {
    case 0: {
      // binder transactions on the map delegate
      com.google.android.gms.internal.location.BaseProxy delegate = (maps.GoogleMapDelegateProxy) map.value;
      try {
        if (false) {
          throw (RemoteException) null;
        }
        // Each of these four blocks writes the interface token and one int argument, sends its
        // numbered transaction, and rethrows any exception reported by the remote side.
        Parcel data = delegate.obtainAndWriteInterfaceToken();
        data.writeInt(1);
        delegate.transactAndReadExceptionReturnVoid(data, 16);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
      try {
        if (false) {
          throw (RemoteException) null;
        }
        Parcel data = delegate.obtainAndWriteInterfaceToken();
        data.writeInt(0);
        delegate.transactAndReadExceptionReturnVoid(data, 41);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
      try {
        Parcel data = delegate.obtainAndWriteInterfaceToken();
        data.writeInt(0);
        // This transaction returns a reply: its int is read and dropped, and the reply parcel is
        // recycled.
        Parcel reply = delegate.transactAndReadException(data, 20);
        reply.readInt();
        reply.recycle();
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
      try {
        if (false) {
          throw (RemoteException) null;
        }
        Parcel data = delegate.obtainAndWriteInterfaceToken();
        data.writeInt(0);
        delegate.transactAndReadExceptionReturnVoid(data, 18);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
      // Both listeners hold this callback and are sent to the map as strong binders so the map
      // side can call back into them.
      DelegatingHandler handler = new DelegatingHandler(this, 8);
      try {
        if (false) {
          throw (RemoteException) null;
        }
        maps.MapListenerBinder wrapper = new maps.MapListenerBinder(handler);
        Parcel data = delegate.obtainAndWriteInterfaceToken();
        maps.ParcelWriter.writeStrongInterface(data, wrapper);
        delegate.transactAndReadExceptionReturnVoid(data, 28);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
      Dispatcher dispatcher = new Dispatcher(this, 9);
      try {
        if (false) {
          throw (RemoteException) null;
        }
        maps.MapListenerBinder wrapper = new maps.MapListenerBinder(dispatcher);
        Parcel data = delegate.obtainAndWriteInterfaceToken();
        maps.ParcelWriter.writeStrongInterface(data, wrapper);
        delegate.transactAndReadExceptionReturnVoid(data, 37);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
      // Without coarse location, the permission is requested with request code 999 and the button
      // is not enabled here. With it, the button is enabled at once.
      int permission = androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION");
      if (permission != PackageManager.PERMISSION_GRANTED) {
          androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{
                  "android.permission.ACCESS_COARSE_LOCATION"
              }, 999);
      } else {
        // Access to the location has been granted to the app.
        activity.enableMyLocationButton(map);
      }
      // Places is initialized only once per process, using the key from resources; later map
      // setups skip this.
      if (!Places.isInitialized()) {
        Places.initialize(activity.getApplicationContext(), activity.getString(R.string.maps_api_key));
        Places.createClient(activity);
      }
      AutocompleteSupportFragment autocompleteFragment = (AutocompleteSupportFragment)
          activity.getSupportFragmentManager()
              .findFragmentById(R.id.id_map_search_bar);
      // Throws NullPointerException if the layout lacks the search bar fragment. Results are
      // limited to cities and carry only coordinates, and they go to a DelegatingHandler holding
      // the activity.
      Objects.requireNonNull(autocompleteFragment)
          .setTypeFilter(TypeFilter.CITIES);
      autocompleteFragment.setPlaceFields(Collections.singletonList(Place.Field.LAT_LNG));
      autocompleteFragment.setOnPlaceSelectedListener(new DelegatingHandler(activity, 10));
      break;
    }
    default: {
      activity.enableMyLocationButton(map);
    }
    }
  }
}
