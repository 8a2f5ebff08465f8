/*
 * Holds an application identity string under the JSON key "aid" and turns it into text by
 * reflecting over its own declared fields.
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
public class HE00003003 {

    /**
     * application identity
     */
    @SerializedName("aid")
    @Expose
    private String aid;

    public HE00003003(String aid) {
        this.aid = aid;
    }

    /**
     * application identity
     *
     * @return aid
     */
    public String getAid() {
        return aid;
    }

    /**
     * application identity
     *
     * @param aid
     */
    public void setAid(String aid) {
        this.aid = aid;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();


        List<Field> list = Arrays.asList(this.getClass().getDeclaredFields());


        // Sorting by field name fixes the order that reflection leaves unspecified.
        Collections.sort(list, Comparator.comparing(Field::getName));

        try {
            for (Field s : list) {
                // A field named signature would be left out; every other non-null field value is
                // appended without a label.
                if (!s.getName().equals("signature")) {
                    // For aid "A0" the result is "A0"; with a null aid nothing is appended and the
                    // result is an empty string.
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
