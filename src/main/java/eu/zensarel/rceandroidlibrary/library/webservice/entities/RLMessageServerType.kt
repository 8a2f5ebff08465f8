/*
 * Wraps a single rlMessageServer value so Gson reads and writes it under the JSON key
 * "rlMessageServer".
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

class RLMessageServerType{
    @SerializedName("rlMessageServer")
    var rlMessageServer: rlMessageServer
    constructor(rlMessageServer:rlMessageServer){
        this.rlMessageServer = rlMessageServer
    }

}
