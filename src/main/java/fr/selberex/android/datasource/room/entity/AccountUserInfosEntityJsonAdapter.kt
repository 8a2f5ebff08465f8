/*
 * Converts AccountUserInfosEntity to and from a JSON object with thirteen keys, handing each value
 * to a Moshi adapter built once in the constructor. fromJson matches each key against a fixed
 * option list and stores the value in a local. For each defaulted property it finds, it also
 * clears that property's bit in a mask. The entity is then built with the plain constructor, or,
 * when some defaulted key was missing, with Kotlin's synthetic default-argument constructor, found
 * by reflection and cached. toJson writes every property back under the same names and in the
 * order of the option list.
 */
package fr.selberex.android.datasource.room.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import fr.selberex.android.model.CO2
import fr.selberex.android.model.federation.TicketingAddress
import fr.selberex.android.model.federation.TicketingBank
import fr.selberex.android.model.federation.TicketingHolder
import fr.selberex.android.model.federation.TicketingSupport
import fr.selberex.android.rest.UserInfoRest
import java.lang.reflect.Constructor

class AccountUserInfosEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AccountUserInfosEntity>() {
    /**
     * selectName returns the position of the key in this list, so the when branches in fromJson
     * depend on this exact order; adding or moving a name means renumbering those branches and
     * their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user", "lastRefreshUser", "co2", "lastRefreshCO2", "clubeo", "lastRefreshClubeo", "supports", "lastRefreshSupports", "isFederated", "adresses", "bank", "status")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val userAdapter: JsonAdapter<UserInfoRest?> = moshi.adapter(UserInfoRest::class.java, emptySet(), "user")

    /**
     * One adapter serves all five string properties: lastRefreshUser, lastRefreshCO2, clubeo,
     * lastRefreshClubeo and lastRefreshSupports.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastRefreshUser")

    private val co2Adapter: JsonAdapter<List<CO2>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CO2::class.java), emptySet(), "co2")

    private val supportsAdapter: JsonAdapter<List<TicketingSupport>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TicketingSupport::class.java), emptySet(), "supports")

    private val isFederatedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFederated")

    private val adressesAdapter: JsonAdapter<List<TicketingAddress>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TicketingAddress::class.java), emptySet(), "adresses")

    private val bankAdapter: JsonAdapter<TicketingBank?> = moshi.adapter(TicketingBank::class.java, emptySet(), "bank")

    private val statusAdapter: JsonAdapter<List<TicketingHolder>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TicketingHolder::class.java), emptySet(), "status")

    /**
     * The capacity of 44 is exactly the length of the built text: "GeneratedJsonAdapter(" plus the
     * 22-character class name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AccountUserInfosEntity").append(')')
    }

    /**
     * Holds the reflective default-argument constructor after its first lookup; a thread that
     * still reads null simply repeats the lookup and stores the result again.
     */
    @Volatile
    private var constructorCache: Constructor<AccountUserInfosEntity>? = null

    override fun fromJson(reader: JsonReader): AccountUserInfosEntity {
        // id starts at 0 rather than null so the reflective call can pass a value for the
        // primitive parameter when the key is absent; that parameter's mask bit stays set, so the
        // declared default is used instead.
        var id: Int? = 0
        var user: UserInfoRest? = null
        var lastRefreshUser: String? = null
        var co2: List<CO2>? = null
        var lastRefreshCO2: String? = null
        var clubeo: String? = null
        var lastRefreshClubeo: String? = null
        var supports: List<TicketingSupport>? = null
        var lastRefreshSupports: String? = null
        var isFederated: Boolean? = null
        var adresses: List<TicketingAddress>? = null
        var bank: TicketingBank? = null
        var status: List<TicketingHolder>? = null
        // A bit stays set for each defaulted property that was absent from the JSON
        var mask1: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in the option list are skipped together with their values, so extra
                    // fields in the JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // An explicit JSON null for id is rejected because the property is a non-null
                    // Int; a missing id is allowed and handled through the mask.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                // user clears no bit, so bit 1 (0x2) stays set in every case, which is why the
                // value compared below includes 0x2.
                1 -> user = userAdapter.fromJson(reader)
                2 -> {
                    lastRefreshUser = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                3 -> {
                    co2 = co2Adapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                4 -> {
                    lastRefreshCO2 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                5 -> {
                    clubeo = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                6 -> {
                    lastRefreshClubeo = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                7 -> {
                    supports = supportsAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                8 -> {
                    lastRefreshSupports = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                9 -> {
                    isFederated = isFederatedAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                10 -> {
                    adresses = adressesAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                11 -> {
                    bank = bankAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                12 -> {
                    status = statusAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                else -> continue
            }
        }
        reader.endObject()
        // All defaulted properties present: call the constructor directly, else let it fill in the defaults
        if (mask1 == 0xffffe002.toInt()) {
            return AccountUserInfosEntity(id!!, user, lastRefreshUser, co2, lastRefreshCO2, clubeo, lastRefreshClubeo, supports, lastRefreshSupports, isFederated, adresses, bank, status)
        } else {
            // The synthetic constructor takes the thirteen properties, then the mask as an Int,
            // then a marker parameter; the types listed here must match the entity's properties in
            // declaration order.
            val localConstructor: Constructor<AccountUserInfosEntity> = this.constructorCache ?: AccountUserInfosEntity::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    UserInfoRest::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    TicketingBank::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }
            // The final null fills the marker slot; each parameter whose bit in mask1 is still set
            // receives its declared default instead of the value passed here.
            return localConstructor.newInstance(id, user, lastRefreshUser, co2, lastRefreshCO2, clubeo, lastRefreshClubeo, supports, lastRefreshSupports, isFederated, adresses, bank, status, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccountUserInfosEntity?) {
        // Null entities are refused; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are emitted in the same order as the option list; whether null-valued keys appear
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("user")
        this.userAdapter.toJson(writer, value_.user)
        writer.name("lastRefreshUser")
        this.stringAdapter.toJson(writer, value_.lastRefreshUser)
        writer.name("co2")
        this.co2Adapter.toJson(writer, value_.co2)
        writer.name("lastRefreshCO2")
        this.stringAdapter.toJson(writer, value_.lastRefreshCO2)
        writer.name("clubeo")
        this.stringAdapter.toJson(writer, value_.clubeo)
        writer.name("lastRefreshClubeo")
        this.stringAdapter.toJson(writer, value_.lastRefreshClubeo)
        writer.name("supports")
        this.supportsAdapter.toJson(writer, value_.supports)
        writer.name("lastRefreshSupports")
        this.stringAdapter.toJson(writer, value_.lastRefreshSupports)
        writer.name("isFederated")
        this.isFederatedAdapter.toJson(writer, value_.isFederated)
        writer.name("adresses")
        this.adressesAdapter.toJson(writer, value_.adresses)
        writer.name("bank")
        this.bankAdapter.toJson(writer, value_.bank)
        writer.name("status")
        this.statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
