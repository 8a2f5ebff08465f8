/*
 * Carries a challenge string under the JSON key "challenge"; the value is set at construction or
 * by the setter and returned as it is by the getter and, when not null, by toString.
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
public class HE00003007 {

    /**
     * Challenge
     */
    @SerializedName("challenge")
    @Expose
    private String challenge;

    public HE00003007(String challenge) {
        this.challenge = challenge;
    }

    /**
     * Challenge
     *
     * @return challenge
     */
    public String getChallenge() {
        return challenge;
    }

    /**
     * Challenge
     *
     * @param challenge
     */
    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();


        List<Field> list = Arrays.asList(this.getClass().getDeclaredFields());


        Collections.sort(list, Comparator.comparing(Field::getName));

        try {
            for (Field s : list) {
                if (!s.getName().equals("signature")) {
                    // A null challenge leaves the builder empty, so the result is an empty string
                    // rather than the text "null".
                    if (s.get(this) != null) {
                        sb.append(s.get(this).toString());
                    }
                }
            }
        } catch (IllegalAccessException e) {
            ErrorLogger.logException(e);
        }
        return sb.toString();
    }
}
