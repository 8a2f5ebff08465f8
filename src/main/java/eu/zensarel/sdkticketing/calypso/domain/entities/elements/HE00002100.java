package eu.zensarel.sdkticketing.calypso.domain.entities.elements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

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
 * Gson model of device and OS details, either passed in directly or read from the running device.
 */
@Keep
public class HE00002100 {

    /**
     * The manufacturer of the product/hardware
     */
    @SerializedName("manufacturer")
    @Expose
    private String manufacturer;
    /**
     * The end-user-visible name for the end product
     */
    @SerializedName("model")
    @Expose
    private String model;
    /**
     * The product name
     */
    @SerializedName("product")
    @Expose
    private String product;
    /**
     * The name of the underlying board, like goldfish
     */
    @SerializedName("board")
    @Expose
    private String board;
    /**
     * The name of the hardware (from the kernel command line or /proc)
     */
    @SerializedName("hardware")
    @Expose
    private String hardware;
    /**
     * Either a changelist number, or a label like M4-rc20
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The operating system
     */
    @SerializedName("os")
    @Expose
    private String os;
    /**
     * The version of the operating system
     */
    @SerializedName("os-version")
    @Expose
    private String osVersion;
    /**
     * Operating system identifier
     */
    @SerializedName("os-id")
    @Expose
    private String osId;
    /**
     * The name of the instruction set (CPU type + ABI convention) of native code.
     */
    @SerializedName("abi")
    @Expose
    private String abi;

    public HE00002100(String manufacturer, String model, String product, String board, String hardware, String id, String os,
                      String osVersion, String osId, String abi) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.product = product;
        this.board = board;
        this.hardware = hardware;
        this.id = id;
        this.os = os;
        this.osVersion = osVersion;
        this.osId = osId;
        this.abi = abi;
    }

    /**
     * Fills every field from android.os.Build, the secure settings and the first supported ABI.
     * The os field is always "Android" on this path.
     */
    @SuppressLint("HardwareIds")
    public HE00002100(Context context) {

        // The TelephonyManager obtained here is not read by any field assignment below.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        product = Build.PRODUCT;
        board = Build.BOARD;
        hardware = Build.HARDWARE;
        id = Build.ID;
        os = "Android";
        osVersion = Build.VERSION.RELEASE;
        // ANDROID_ID comes from the secure settings through the context's ContentResolver.
        osId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Takes the preferred ABI, which is the first entry of SUPPORTED_ABIS.
        abi = Build.SUPPORTED_ABIS[0];

    }

    /**
     * The name of the instruction set (CPU type + ABI convention) of native code.
     */
    public String getAbi() {
        return abi;
    }

    /**
     * The name of the underlying board, like goldfish
     */
    public String getBoard() {
        return board;
    }

    /**
     * The name of the hardware (from the kernel command line or /proc)
     */
    public String getHardware() {
        return hardware;
    }

    /**
     * Either a changelist number, or a label like M4-rc20
     */
    public String getId() {
        return id;
    }

    /**
     * The manufacturer of the product/hardware
     *
     * @return manufacturer
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * The end-user-visible name for the end product
     *
     * @return model
     */
    public String getModel() {
        return model;
    }

    /**
     * The operating system
     */
    public String getOs() {
        return os;
    }

    /**
     * Operating system identifier
     *
     * @return osId
     */
    public String getOsId() {
        return osId;
    }

    /**
     * The version of the operating system
     *
     * @return osVersion
     */
    public String getOsVersion() {
        return osVersion;
    }

    /**
     * The product name
     */
    public String getProduct() {
        return product;
    }

    /**
     * The name of the instruction set (CPU type + ABI convention) of native code.
     *
     * @param abi
     */
    public void setAbi(String abi) {
        this.abi = abi;
    }

    /**
     * The name of the underlying board, like goldfish
     *
     * @param board
     */
    public void setBoard(String board) {
        this.board = board;
    }

    /**
     * The name of the hardware (from the kernel command line or /proc)
     *
     * @param hardware
     */
    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    /**
     * Either a changelist number, or a label like M4-rc20
     *
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * The manufacturer of the product/hardware
     *
     * @param manufacturer
     */
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * The end-user-visible name for the end product
     *
     * @param model
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * The operating system
     *
     * @param os
     */
    public void setOs(String os) {
        this.os = os;
    }

    /**
     * Operating system identifier
     *
     * @param osId
     */
    public void setOsId(String osId) {
        this.osId = osId;
    }

    /**
     * The version of the operating system
     *
     * @param osVersion
     */
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * The product name
     *
     * @param product
     */
    public void setProduct(String product) {
        this.product = product;
    }


    /**
     * Joins the values of all fields in field-name order with no separator. Any field named
     * "signature" is skipped and nulls add nothing. For example, abi "arm64-v8a" and board "x"
     * start the text as "arm64-v8ax".
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();


        List<Field> list = Arrays.asList(this.getClass().getDeclaredFields());


        // The sort keeps the output stable, because reflection gives fields in no set order.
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
