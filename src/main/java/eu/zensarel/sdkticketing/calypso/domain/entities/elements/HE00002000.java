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

/**
 * Gson model that holds three version strings. Once built, any of them can be replaced through its
 * setter.
 */
@Keep
public class HE00002000 {

    /**
     * Provider name.
     */
    @SerializedName("provider")
    @Expose
    private String provider;
    /**
     * The SSE version that was used by the application.
     */
    @SerializedName("sse-version")
    @Expose
    private String sseVersion;
    /**
     * The Calypso HCE version that was used by the application.
     */
    @SerializedName("calypso-hce-version")
    @Expose
    private String calypsoHceVersion;

    public HE00002000(String provider, String sseVersion, String calypsoHceVersion) {
        this.provider = provider;
        this.sseVersion = sseVersion;
        this.calypsoHceVersion = calypsoHceVersion;
    }

    /**
     * The Calypso HCE version that was used by the application.
     *
     * @return calypsoHceVersion
     */
    public String getCalypsoHceVersion() {
        return calypsoHceVersion;
    }

    /**
     * Provider name.
     *
     * @return provider
     */
    public String getProvider() {
        return provider;
    }

    /**
     * The SSE version that was used by the application.
     *
     * @return sseVersion
     */
    public String getSseVersion() {
        return sseVersion;
    }

    /**
     * The Calypso HCE version that was used by the application.
     *
     * @param calypsoHceVersion
     */
    public void setCalypsoHceVersion(String calypsoHceVersion) {
        this.calypsoHceVersion = calypsoHceVersion;
    }

    /**
     * Provider name.
     *
     * @param provider
     */
    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * The SSE version that was used by the application.
     *
     * @param sseVersion
     */
    public void setSseVersion(String sseVersion) {
        this.sseVersion = sseVersion;
    }

    /**
     * Joins the values of all declared fields, sorted by name, with no separator or label. Here
     * that order is calypsoHceVersion, provider, sseVersion. A field named "signature" is skipped
     * and null fields add nothing.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();


        List<Field> list = Arrays.asList(this.getClass().getDeclaredFields());


        // Sorts by name because getDeclaredFields returns fields in no set order. Without the sort
        // the same object could give different strings.
        Collections.sort(list, Comparator.comparing(Field::getName));

        try {
            for (Field s : list) {
                if (!s.getName().equals("signature")) {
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
