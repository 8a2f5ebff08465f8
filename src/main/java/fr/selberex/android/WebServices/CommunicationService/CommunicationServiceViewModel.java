/*
 * Returns the remote JPEG URL and then the local directory path for a communication's image, or
 * null when communication is null.
 */
package fr.selberex.android.WebServices.CommunicationService;

import fr.selberex.android.model.Communication;
import fr.selberex.android.utils.Constants;

import java.io.File;

public class CommunicationServiceViewModel {
    public String[] getImageUrls(File dir, Communication communication, String id) {
        if (communication != null) {
            String[] urls = new String[2];

            // Example: with ident "A" and id "5", the URL ends in "/android/A/5.jpg".
            urls[0] = Constants.communicationServiceUrl + "/android/" + communication.getIdent() + "/" + id + ".jpg";
            urls[1] = dir.toString();

            return urls;
        }

        return null;
    }
}
