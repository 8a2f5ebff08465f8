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
public class HE00008201 {

    @SerializedName("certificate")
    @Expose
    private String certificate;

    public HE00008201(String certificate) {
        this.certificate = certificate;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();


        List<Field> list = Arrays.asList(this.getClass().getDeclaredFields());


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
