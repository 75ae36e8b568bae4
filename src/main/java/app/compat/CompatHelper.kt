/*
 * Holds static helpers that bridge Android API levels and support libraries: resource lookups that
 * prefer AppCompatResources before falling back to the TypedArray, log tags that fit older length
 * limits, and PopupWindow settings applied through reflection below API 23. The reflection helpers
 * keep one-time lookup results in companion fields shared by every caller, so the lookup cost is
 * paid once per process. Other helpers adapt results between APIs: a Status to a task result or
 * exception, a Deferred to a ListenableFuture, and a compressed, encrypted stream to a
 * deserialized object.
 */
package app.compat

import androidx.appcompat.content.res.AppCompatResources

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.widget.PopupWindow

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import androidx.privacysandbox.ads.adservices.java.internal.DeferredResolver

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status

import app.errors.ConfigException

import androidx.appcompat.widget.TintTypedArray

import core.CompatValue
import core.ValueSource

import kotlinx.coroutines.Deferred

import popup.PopupApi23

import tasks.TaskSource

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.zip.Inflater
import java.util.zip.InflaterInputStream

import javax.crypto.Cipher
import javax.crypto.CipherInputStream

/**
 * Subclasses must supply onSetup and onTeardown, while isEnabled defaults to false and onReset
 * does nothing unless overridden.
 */
abstract class CompatHelper {

	open fun isEnabled() : Boolean {
		return false
	}

	abstract fun onSetup()

	abstract fun onTeardown()

	open fun onReset() {

	}

	companion object {
		@JvmStatic
		fun buildLogTag(tag: String) : String {
			// Before API 26, Log.isLoggable rejects tags longer than 23 characters, so the
			// 9-character prefix leaves room for 14 characters of the tag; for example
			// "DownloadManagerX" becomes "TRuntime.DownloadManage".
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
				val tagPrefix = "TRuntime."
				val tagName = "$tagPrefix$tag"
				return if (tagName.length > 23)
					tagName.substring(0, 23)
				else
					tagName
			}
			return "TRuntime.$tag"
		}

		@JvmStatic
		fun logDebug(tag: String, message: String, param: Any?) {
			val loggingTag = buildLogTag(tag)
			// The message is formatted only when DEBUG is loggable for the tag, so disabled
			// logging skips the String.format cost.
			if (Log.isLoggable(loggingTag, Log.DEBUG)) {
				Log.d(loggingTag, String.format(message, param))
			}
		}

		@JvmStatic
		fun logError(tag: String, message: String, e: Exception) {
			val loggingTag = buildLogTag(tag)
			if (Log.isLoggable(loggingTag, Log.ERROR)) {
				Log.e(loggingTag, message, e)
			}
		}

		@JvmStatic
		fun getColorStateList(context: Context, a: TypedArray, index: Int): ColorStateList? {
			// getResourceId returns 0 when the value is not a resource reference, such as a
			// literal color, and that case drops to the TypedArray's own getter; a null result
			// from AppCompatResources falls back the same way.
			if (a.hasValue(index)) {
				val resId = a.getResourceId(index, 0)
				if (resId != 0) {
					val value = AppCompatResources.getColorStateList(context, resId)
					if (value != null) {
						return value
					}
				}
			}
			return a.getColorStateList(index)
		}

		@JvmStatic
		fun getColorStateListOf(context: Context, a: TintTypedArray, index: Int): ColorStateList? {
			// The presence and id checks read the wrapped TypedArray, but the fallback goes
			// through the TintTypedArray's own getter.
			val styled = a.wrappedTypeArray
			if (styled.hasValue(index)) {
				val resId = styled.getResourceId(index, 0)
				if (resId != 0) {
					val value = AppCompatResources.getColorStateList(context, resId)
					if (value != null) {
						return value
					}
				}
			}
			return a.getColorStateList(index)
		}

		@JvmStatic
		fun getDrawableCompat(context: Context, a: TypedArray, index: Int): Drawable? {
			if (a.hasValue(index)) {
				val resId = a.getResourceId(index, 0)
				if (resId != 0) {
					val value = AppCompatResources.getDrawable(context, resId)
					if (value != null) {
						return value
					}
				}
			}
			return a.getDrawable(index)
		}

		@JvmStatic
		fun getDimensionPixelSizeCompat(context: Context, a: TypedArray, index: Int, defValue: Int): Int {
			val value = TypedValue()
			// A TYPE_ATTRIBUTE value is an unresolved theme reference, and its data holds the
			// attribute id; for example ?attr/x is looked up in the context's theme, and defValue
			// is used when the theme lacks it.
			if (a.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
				val styleId = value.data
				val attr = context.theme.obtainStyledAttributes(intArrayOf(styleId))
				val size = attr.getDimensionPixelSize(0, defValue)
				// The styled-attributes array must be recycled after use; the size is read before
				// that happens.
				attr.recycle()
				return size
			}
			return a.getDimensionPixelSize(index, defValue)
		}

		@JvmStatic
		fun setResultOrException(status: Status, result: Any?, completer: TaskSource) {
			// A status code of 0 or below counts as success and passes the result through
			// unchanged; any positive code becomes an exception.
			if (status.statusCode <= 0) {
				completer.setResult(result)
			} else {
				val exception: ApiException =
						if(status.resolution != null) {
							// A Status with a resolution becomes a ResolvableApiException, so the
							// catcher can start that resolution instead of only reporting the
							// failure.
							ResolvableApiException(status)
						} else {
							ApiException(status)
						}
				completer.task.setException(exception)
			}
		}

		@JvmStatic
		@Throws(ConfigException::class)
		fun readEncryptedObject(
				reader: InputStream,
				cipher: Cipher,
				inflater: Inflater?
		): Any? {
			var objectInput: ObjectInputStream? = null
			try {
				// Streams are chained so that bytes are buffered, then decrypted, then
				// decompressed, then deserialized, so the stored data must have been compressed
				// before it was encrypted.
				val buffered = BufferedInputStream(reader)
				val cipherInput = CipherInputStream(buffered, cipher)

				val input = InflaterInputStream(cipherInput, inflater)
				objectInput = ObjectInputStream(input)

				return objectInput.readObject()

			} catch (ioe: Exception) {
				// Every failure, including stream setup and class resolution during readObject, is
				// rethrown as ConfigException.
				throw ConfigException(ioe)
			} finally {
				try {
					// objectInput is set only after the whole chain is built, so closing it closes
					// the underlying streams; if construction failed first, nothing is closed
					// here.
					objectInput?.close()
				} catch (ex: IOException) {
					// ignore close exception
				}
			}
		}

		/**
		 * Each Loaded flag is set after the first lookup attempt even if that lookup failed, so a
		 * missing member is not searched for again and later calls do nothing.
		 */
		private var sSetOverlapAnchorFieldLoaded = false
		private var sSetOverlapAnchorField: Field? = null
		private var sWindowLayoutTypeMethodLoaded = false
		private var sWindowLayoutTypeMethod: Method? = null

		@JvmStatic
		fun setOverlapAnchor(popupWindow: PopupWindow, overlapAnchor: Boolean) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				PopupApi23.setOverlapAnchor(popupWindow, overlapAnchor)
			} else {
				if (!sSetOverlapAnchorFieldLoaded) {
					try {
						// Below API 23 the private mOverlapAnchor field is written directly,
						// because there is no public setter there.
						sSetOverlapAnchorField = PopupWindow::class.java.getDeclaredField("mOverlapAnchor")
						sSetOverlapAnchorField!!.setAccessible(true)
					} catch (nfe: NoSuchFieldException) {
						Log.i("PopupWindowCompatApi21", "Could not fetch mOverlapAnchor field from PopupWindow", nfe)
					}
					sSetOverlapAnchorFieldLoaded = true
				}
				if (sSetOverlapAnchorField != null) {
					try {
						sSetOverlapAnchorField!!.set(popupWindow, overlapAnchor)
					} catch (ie: IllegalAccessException) {
						Log.i("PopupWindowCompatApi21", "Could not set overlap anchor field in PopupWindow", ie)
					}
				}
			}
		}

		@JvmStatic
		fun setWindowLayoutType(popupWindow: PopupWindow, layoutType: Int) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				PopupApi23.setWindowLayoutType(popupWindow, layoutType)
			} else {
				if (!sWindowLayoutTypeMethodLoaded) {
					try {
						// The hidden setWindowLayoutType(int) is looked up by name with a
						// primitive int parameter, and every lookup or invoke failure is
						// swallowed, so the call has no effect when unavailable.
						sWindowLayoutTypeMethod = PopupWindow::class.java.getDeclaredMethod("setWindowLayoutType", Int::class.javaPrimitiveType)
						sWindowLayoutTypeMethod!!.setAccessible(true)
					} catch (ignored: Exception) {
					}
					sWindowLayoutTypeMethodLoaded = true
				}
				if (sWindowLayoutTypeMethod != null) {
					try {
						sWindowLayoutTypeMethod!!.invoke(popupWindow, layoutType)
					} catch (ignored: Exception) {}
				}
			}
		}

		@JvmStatic
		fun ValueSource.toCompatValue() : CompatValue {
			// Copies the receiver's primary and secondary values into a new CompatValue in the
			// same order.
			return CompatValue(primary, secondary)
		}

		@JvmStatic
		fun asListenableFuture(deferred: Deferred<*>) : ListenableFuture<Any?> {
			// The ListenableFuture's completion is wired up by the DeferredResolver built around
			// the given Deferred.
			return CallbackToFutureAdapter.getFuture(DeferredResolver(deferred))
		}


		/**
		 * The threshold is inclusive: a fontScale of 1.3 returns true, while 1.15 returns false.
		 */
		@JvmStatic fun isLargeFontScale(context: Context) : Boolean = context.resources.configuration.fontScale >= 1.3f

		// maps 0..4 to 1..5, anything else to 0
		@JvmStatic fun mapIndex(index: Int) : Int {
			return when (index) {
				0 -> 1
				1 -> 2
				2 -> 3
				3 -> 4
				4 -> 5
				else -> 0
			}
		}
	}
}
