/*
 * Gson deserializer for String values; the constructor takes a key array but keeps no state, and
 * deserialize always throws UnsupportedOperationException, so any parse that routes a String
 * through it fails with that exception.
 */
package app.crypto;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Stand-in: decodes each string of the hidden label data of R.raw.asta_data. The data stays
 * hidden, so nothing is decoded.
 */
public final class AesCipher implements JsonDeserializer<String> {

    public AesCipher(byte[] key) {
    }

    @Override
    public String deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        throw new UnsupportedOperationException("The strings of the hidden label data of R.raw.asta_data are not decoded in this build");
    }
}
