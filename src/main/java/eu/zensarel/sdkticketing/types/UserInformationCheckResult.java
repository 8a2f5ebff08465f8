/*
 * Holds the outcome of checking a user's details as eight groups of three public fields: a value,
 * a presence flag and an error flag. The groups cover first name, name, birthday, phone number,
 * email, password, SMS info and email info. Instances are filled directly, by the full
 * constructor, or by parsing JSON with Gson. The object is turned back into JSON through toString,
 * so both directions use the field names as JSON keys.
 */
package eu.zensarel.sdkticketing.types;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.Date;

/**
 * Gson reads and writes these fields by reflection under their declared names, so the class must
 * survive code shrinking with its field names unchanged or the JSON keys would no longer match.
 */
@Keep
public class UserInformationCheckResult implements Serializable {

    /**
     * Each value is followed by its Presence and Error flags. When Gson parses JSON that lacks a
     * key, booleans stay false and references stay null, because the no-argument constructor sets
     * nothing.
     */
    public String firstName;

    public boolean firstNamePresence;

    public boolean firstNameError;

    public String name;

    public boolean namePresence;

    public boolean nameError;

    /**
     * Parsed and written with a default Gson, so birthday JSON must use Gson's default date format
     * in both directions.
     */
    public Date birthday;

    public boolean birthdayPresence;

    public boolean birthdayError;

    public String phoneNumber;

    public boolean phoneNumberPresence;

    public boolean phoneNumberError;

    public String email;

    public boolean emailPresence;

    public boolean emailError;

    public String password;

    public boolean passwordPresence;

    public boolean passwordError;

    public boolean SMSInfo;

    public boolean SMSInfoPresence;

    public boolean SMSInfoError;

    public boolean emailInfo;

    public boolean emailInfoPresence;

    public boolean emailInfoError;

    /**
     * Simple constructor to use when creating a object.
     */
    public UserInformationCheckResult() {
    }

    /**
     * Constructs a new object.
     */
    public UserInformationCheckResult(String firstName,
                                      boolean firstNamePresence,
                                      boolean firstNameError,
                                      String name,
                                      boolean namePresence,
                                      boolean nameError,
                                      Date birthday,
                                      boolean birthdayPresence,
                                      boolean birthdayError,
                                      String phoneNumber,
                                      boolean phoneNumberPresence,
                                      boolean phoneNumberError,
                                      String email,
                                      boolean emailPresence,
                                      boolean emailError,
                                      String password,
                                      boolean passwordPresence,
                                      boolean passwordError,
                                      boolean SMSInfo,
                                      boolean SMSInfoPresence,
                                      boolean SMSInfoError,
                                      boolean emailInfo,
                                      boolean emailInfoPresence,
                                      boolean emailInfoError) {
        // The 24 parameters are positional and mostly boolean, so swapping two flags at a call
        // site still compiles but stores them in the wrong fields.
        this.firstName = firstName;
        this.firstNamePresence = firstNamePresence;
        this.firstNameError = firstNameError;
        this.name = name;
        this.namePresence = namePresence;
        this.nameError = nameError;
        this.birthday = birthday;
        this.birthdayPresence = birthdayPresence;
        this.birthdayError = birthdayError;
        this.phoneNumber = phoneNumber;
        this.phoneNumberPresence = phoneNumberPresence;
        this.phoneNumberError = phoneNumberError;
        this.email = email;
        this.emailPresence = emailPresence;
        this.emailError = emailError;
        this.password = password;
        this.passwordPresence = passwordPresence;
        this.passwordError = passwordError;
        this.SMSInfo = SMSInfo;
        this.SMSInfoPresence = SMSInfoPresence;
        this.SMSInfoError = SMSInfoError;
        this.emailInfo = emailInfo;
        this.emailInfoPresence = emailInfoPresence;
        this.emailInfoError = emailInfoError;
    }

    /**
     * Returns a JSON string converted into a UserInformationCheckResult object.
     */
    public static UserInformationCheckResult fromJson(String JSONData) {
        Gson gson_UserInformationCheckResult= new Gson();
        // A null input gives null rather than an object, and malformed JSON makes Gson throw
        // instead of returning a partial result.
        return gson_UserInformationCheckResult.fromJson(JSONData, UserInformationCheckResult.class);
    }

    /**
     * Returns the object information as JSON string.
     */
    @Override
    public String toString() {
        GsonBuilder builder_UserInformationCheckResult = new GsonBuilder();
        Gson gson_UserInformationCheckResult = builder_UserInformationCheckResult.create();
        // The default Gson does not serialize nulls, so unset String or Date fields are left out
        // of the output while every boolean is always written.
        return gson_UserInformationCheckResult.toJson(this, this.getClass());
    }
}
