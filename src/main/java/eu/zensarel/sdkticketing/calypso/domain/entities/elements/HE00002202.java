/*
 * Holds a customer identity as a Gson-mapped element under the key "customer-id", set through the
 * constructor or setter, and read back through the getter or as the bare text built by toString.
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
public class HE00002202 {

    /**
     * Customer identity
     */
    @SerializedName("customer-id")
    @Expose
    private String customerId;

    public HE00002202(String customerId) {
        this.customerId = customerId;
    }


    /**
     * Customer identity
     *
     * @return customerId
     */
    public String getCustomerId() {
        return customerId;
    }

    /**
     * Customer identity
     *
     * @param customerId
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();


        // Reflection returns declared fields in no fixed order, so they are sorted by name to keep
        // the output stable.
        List<Field> list = Arrays.asList(this.getClass().getDeclaredFields());


        Collections.sort(list, Comparator.comparing(Field::getName));

        try {
            for (Field s : list) {
                if (!s.getName().equals("signature")) {
                    // Non-null values are joined with no names or separators, so customerId "C1"
                    // gives "C1" and a null customerId gives an empty string.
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
