package eu.zensarel.sdkticketing.calypso.domain.entities.elements;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson model of one file change. Every field starts null, and null stays distinct from zero or
 * empty in equals, hashCode and toString.
 */
@Keep
public class FILECHANGE {

    @SerializedName("sfi")
    @Expose
    private String sfi = null;
    @SerializedName("lid")
    @Expose
    private String lid = null;
    @SerializedName("record-number")
    @Expose
    private Integer recordNumber = null;
    @SerializedName("offset")
    @Expose
    private Integer offset = null;
    @SerializedName("content")
    @Expose
    private String content = null;
    @SerializedName("signature")
    @Expose
    private Integer signature = null;

    /**
     * Fluent setter that returns this so calls can chain, for example new
     * FILECHANGE().sfi(s).recordNumber(1).
     */
    public FILECHANGE content(String content) {
        this.content = content;
        return this;
    }

    /**
     * Content of the file.
     *
     * @return content
     */
    public String getContent() {
        return content;
    }

    /**
     * {@link String} representing file Logical Identifier (LID).
     *
     * @return lid
     */
    public String getLid() {
        return lid;
    }

    /**
     * Offset of data.
     *
     * @return offset
     */
    public Integer getOffset() {
        return offset;
    }

    /**
     * {@link Integer} representing record number.
     *
     * @return recordNumber
     */
    public Integer getRecordNumber() {
        return recordNumber;
    }

    /**
     * {@link String} representing HCE file SFI
     *
     * @return sfi
     */
    public String getSfi() {
        return sfi;
    }


    /**
     * Signature of the file object.
     *
     * @return signature
     */
    public Integer getSignature() {
        return signature;
    }


    public FILECHANGE lid(String lid) {
        this.lid = lid;
        return this;
    }

    public FILECHANGE offset(Integer offset) {
        this.offset = offset;
        return this;
    }

    public FILECHANGE recordNumber(Integer recordNumber) {
        this.recordNumber = recordNumber;
        return this;
    }

    /**
     * Content of the file.
     *
     * @param content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * {@link String} representing file Logical Identifier (LID).
     *
     * @param lid
     */
    public void setLid(String lid) {
        this.lid = lid;
    }

    /**
     * Offset of data.
     *
     * @param offset
     */
    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    /**
     * {@link Integer} representing record number.
     *
     * @param recordNumber
     */
    public void setRecordNumber(Integer recordNumber) {
        this.recordNumber = recordNumber;
    }


    /**
     * {@link String} representing HCE file SFI
     *
     * @param sfi
     */
    public void setSfi(String sfi) {
        this.sfi = sfi;
    }


    /**
     * Signature of the file object.
     *
     * @param signature
     */
    public void setSignature(Integer signature) {
        this.signature = signature;
    }


    public FILECHANGE sfi(String sfi) {
        this.sfi = sfi;
        return this;
    }

    public FILECHANGE signature(Integer signature) {
        this.signature = signature;
        return this;
    }


    /**
     * Two instances are equal only when they are the same runtime class and all six fields match.
     * Fields that are null on both sides count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FILECHANGE other = (FILECHANGE) o;
        return Objects.equals(sfi, other.sfi)
                && Objects.equals(lid, other.lid)
                && Objects.equals(recordNumber, other.recordNumber)
                && Objects.equals(offset, other.offset)
                && Objects.equals(content, other.content)
                && Objects.equals(signature, other.signature);
    }

    /**
     * Hashes the same six fields that equals compares, so equal objects give equal hashes. Any
     * field added to equals must be added here too.
     */
    @Override
    public int hashCode() {
        return Objects.hash(sfi, lid, recordNumber, offset, content, signature);
    }

    /**
     * Gives one line per field. A multi-line value is indented under its label by
     * toIndentedString.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class FILECHANGE {\n");

        sb.append("    sfi: ").append(toIndentedString(sfi)).append("\n");
        sb.append("    lid: ").append(toIndentedString(lid)).append("\n");
        sb.append("    recordNumber: ").append(toIndentedString(recordNumber)).append("\n");
        sb.append("    offset: ").append(toIndentedString(offset)).append("\n");
        sb.append("    content: ").append(toIndentedString(content)).append("\n");
        sb.append("    signature: ").append(toIndentedString(signature)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
