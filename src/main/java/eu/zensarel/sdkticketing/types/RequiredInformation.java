package eu.zensarel.sdkticketing.types;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Describes, for each user field, whether a form shows it, whether it must be filled in, and
 * whether the user may edit it. There are three flags per field, in the order presence, required,
 * editability.
 */
@Keep
public class RequiredInformation {

    // Presence of the "FirstName" field.
    public boolean firstNamePresence;

    // Requirement of the "FirstName" field.
    public boolean firstNameRequired;

    // Editability of the "FirstName" field.
    public boolean firstNameEditability;

    // Presence of the "Name" field.
    public boolean namePresence;

    // Requirement of the "Name" field.
    public boolean nameRequired;

    // Editability of the "Name" field.
    public boolean nameEditability;

    // Presence of the "Password" field.
    public boolean passwordPresence;

    // Requirement of the "Password" field.
    public boolean passwordRequired;

    // Editability of the "Password" field.
    public boolean passwordEditability;

    // Presence of the "PhoneNumber" field.
    public boolean phoneNumberPresence;

    // Requirement of the "PhoneNumber" field.
    public boolean phoneNumberRequired;

    // Editability of the "PhoneNumber" field.
    public boolean phoneNumberEditability;

    // Presence of the "Email" field.
    public boolean emailPresence;

    // Requirement of the "Email" field.
    public boolean emailRequired;

    // Editability of the "Email" field.
    public boolean emailEditability;

    // Presence of the "Birthday" field.
    public boolean birthdayPresence;

    // Requirement of the "Birthday" field.
    public boolean birthdayRequired;

    // Editability of the "Birthday" field.
    public boolean birthdayEditability;

    // Presence of the "SMSInfo" field.
    public boolean SMSInfoPresence;

    // Requirement of the "SMSInfo" field.
    public boolean SMSInfoRequired;

    // Editability of the "SMSInfo" field.
    public boolean SMSInfoEditability;

    // Presence of the "EmailInfo" field.
    public boolean emailInfoPresence;

    // Requirement of the "EmailInfo" field.
    public boolean emailInfoRequired;

    // Editability of the "EmailInfo" field.
    public boolean emailInfoEditability;

    /**
     * Simple constructor to use when creating a object.
     */
    public RequiredInformation() {
    }

    /**
     * Constructs a new object.
     */
    public RequiredInformation(boolean firstNamePresence,
                               boolean firstNameRequired,
                               boolean firstNameEditability,
                               boolean namePresence,
                               boolean nameRequired,
                               boolean nameEditability,
                               boolean passwordPresence,
                               boolean passwordRequired,
                               boolean passwordEditability,
                               boolean phoneNumberPresence,
                               boolean phoneNumberRequired,
                               boolean phoneNumberEditability,
                               boolean emailPresence,
                               boolean emailRequired,
                               boolean emailEditability,
                               boolean birthdayPresence,
                               boolean birthdayRequired,
                               boolean birthdayEditability,
                               boolean SMSInfoPresence,
                               boolean SMSInfoRequired,
                               boolean SMSInfoEditability,
                               boolean emailInfoPresence,
                               boolean emailInfoRequired,
                               boolean emailInfoEditability) {
        // The constructor takes 24 booleans in a fixed order: for each field, presence then
        // required then editability, with fields ordered FirstName, Name, Password, PhoneNumber,
        // Email, Birthday, SMSInfo, EmailInfo. Swapping two arguments still compiles, so check the
        // order at every call site.
        this.firstNamePresence = firstNamePresence;
        this.firstNameRequired = firstNameRequired;
        this.firstNameEditability = firstNameEditability;
        this.namePresence = namePresence;
        this.nameRequired = nameRequired;
        this.nameEditability = nameEditability;
        this.passwordPresence = passwordPresence;
        this.passwordRequired = passwordRequired;
        this.passwordEditability = passwordEditability;
        this.phoneNumberPresence = phoneNumberPresence;
        this.phoneNumberRequired = phoneNumberRequired;
        this.phoneNumberEditability = phoneNumberEditability;
        this.emailPresence = emailPresence;
        this.emailRequired = emailRequired;
        this.emailEditability = emailEditability;
        this.birthdayPresence = birthdayPresence;
        this.birthdayRequired = birthdayRequired;
        this.birthdayEditability = birthdayEditability;
        this.SMSInfoPresence = SMSInfoPresence;
        this.SMSInfoRequired = SMSInfoRequired;
        this.SMSInfoEditability = SMSInfoEditability;
        this.emailInfoPresence = emailInfoPresence;
        this.emailInfoRequired = emailInfoRequired;
        this.emailInfoEditability = emailInfoEditability;
    }

    /**
     * Returns an object information JSON string converted into object.
     */
    public static RequiredInformation fromJson(String JSONData) {
        // Any flag missing from the JSON is read as false, so an absent field is treated as not
        // present, not required and not editable.
        Gson gson_RequiredInformation = new Gson();
        return gson_RequiredInformation.fromJson(JSONData, RequiredInformation.class);
    }

    /**
     * Returns the object information as JSON string.
     */
    @Override
    public String toString() {
        // All 24 flags are always written, because primitive booleans are never null and Gson
        // never drops them.
        GsonBuilder builder_RequiredInformation = new GsonBuilder();
        Gson gson_RequiredInformation = builder_RequiredInformation.create();
        return gson_RequiredInformation.toJson(this, this.getClass());
    }
}
