/*
 * Holds a token as a Gson-mapped element under the key "token", filled by the constructor or
 * setter, and turns it into text through a reflective toString.
 */
package eu.zensarel.sdkticketing.calypso.domain.entities.elements;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import eu.zensarel.diagnostics.ErrorLogger;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Keep
public class HE00002300 {

    /**
     * Token
     */
    @SerializedName("token")
    @Expose
    private String token;


    public HE00002300(String token) {
        this.token = token;
    }


    /**
     * Token
     *
     * @return token
     */
    public String getToken() {
        return token;
    }

    /**
     * Token
     *
     * @param token
     */
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();


        List<Field> list = Arrays.asList(this.getClass().getDeclaredFields());


        // Reflection gives declared fields in no fixed order, so sorting by name keeps the text
        // the same across runs.
        Collections.sort(list, Comparator.comparing(Field::getName));

        try {
            for (Field s : list) {
                if (!s.getName().equals("signature")) {
                    // Each non-null value is appended bare, so token "ab" yields "ab" and a null
                    // token yields an empty string.
                    if (s.get(this) != null) {
                        sb.append(s.get(this).toString());
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // On an access failure the error is logged and whatever was appended so far is still
            // returned.
            ErrorLogger.logException(e);
        }
        return sb.toString();
    }
}
