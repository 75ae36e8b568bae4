/*
 * Loads the label data once into a shared static LabelTable. It decrypts and inflates the input
 * stream into a JSON string, then parses that string with Gson into a LabelTable. Other classes
 * read labels through `table`, so load must run before they do.
 */
package astrology;


import app.bytes.ByteTransform;

import app.compat.CompatHelper;

import app.crypto.AesCipher;

import app.errors.ConfigException;

import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class LabelLoader {
    public static LabelTable table;

    public static void load(InputStream res, byte[] key) throws ConfigException {
        // A table that is already loaded is kept, so later calls ignore both the stream and the
        // key.
        if (table != null) {
            return;
        }

        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        builder.setLenient();
        AesCipher stringAdapter = new AesCipher(key);
        TypeToken token = TypeToken.get((Type) String.class);
        boolean exactMatch = token.getType() == token.getRawType();
        // Every String value that Gson reads goes through an AesCipher built from the same key.
        builder.registerTypeAdapter(token.getType(), stringAdapter);
        com.google.gson.Gson gson = builder.create();

        Object json;
        try {
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // A CBC IV must be 16 bytes; if the key is shorter, copyOf pads the IV with zero
            // bytes.
            byte[] iv = Arrays.copyOf(key, 16);
            android.support.v4.media.session.h_2.q(iv);
            byte[] ck = ByteTransform.deriveKey(key);
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(ck, 0, ck.length, "AES"), new IvParameterSpec(iv));
            json = CompatHelper.readEncryptedObject(res, aes, new Inflater());
        } catch (Exception ex) {
            // Any failure in cipher setup or reading leaves `table` null and is rethrown as
            // ConfigException.
            throw new ConfigException(ex);
        }

        table = (LabelTable) gson.fromJson((String) json, LabelTable.class);
    }
}
