package fr.selberex.android.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

/**
 * Field names and order here must match the options list below and the indices in fromJson.
 */
class PoiNavitiaJsonAdapter(moshi: Moshi) : JsonAdapter<PoiNavitia>() {
    private var options: JsonReader.Options
    private var stringAdapter: JsonAdapter<String?>
    private var coordAdapter: JsonAdapter<Coord?>
    private var listAdministrativeRegionAdapter: JsonAdapter<List<AdministrativeRegion>?>
    private var addressNavitiaAdapter: JsonAdapter<AddressNavitia?>
    private var propertiesAdapter: JsonAdapter<Properties?>
    private var poiTypeNavitiaAdapter: JsonAdapter<PoiTypeNavitia?>

    init {
        // JSON names of the data class properties, indexed in the same order as read below
        options = JsonReader.Options.of("poi_type", "name", "coord", "label", "administrative_regions", "address", "id", "properties")

        val emptySet: Set<Nothing> = setOf()
        // The name passed last is only used in error messages; it does not choose which JSON key
        // is read.
        poiTypeNavitiaAdapter = moshi.adapter(PoiTypeNavitia::class.java, emptySet, "poi_type")
        stringAdapter = moshi.adapter(String::class.java, emptySet, "name")
        coordAdapter = moshi.adapter(Coord::class.java, emptySet, "coord")
        // List<AdministrativeRegion> is erased at runtime, so the element type has to be given as
        // a parameterized type for Moshi to find the right adapter.
        val listAdministrativeRegionType = Types.newParameterizedType(MutableList::class.java, AdministrativeRegion::class.java)
        listAdministrativeRegionAdapter = moshi.adapter(listAdministrativeRegionType, emptySet, "administrative_regions")
        addressNavitiaAdapter = moshi.adapter(AddressNavitia::class.java, emptySet, "address")
        propertiesAdapter = moshi.adapter(Properties::class.java, emptySet, "properties")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PoiNavitia {

        // the local variables used to store the values explicitly for each data class property
        var poi_type: PoiTypeNavitia? = null
        var name: String? = null
        var coord: Coord? = null
        var label: String? = null
        var administrative_regions: List<AdministrativeRegion>? = null
        var address: AddressNavitia? = null
        var id: String? = null
        var properties: Properties? = null

        // set the reader to expect a JSON object
        reader.beginObject()

        // read the JSON object and extract the corresponding data chunk for each named property
        while (reader.hasNext()) {

            // dispatch on the index of the current property name
            when (reader.selectName(options)) {
                // Index 0 matches "poi_type" because selectName returns the position in the
                // options list; reordering the options without these cases maps keys to the wrong
                // fields.
                0 -> poi_type = poiTypeNavitiaAdapter.fromJson(reader)
                // One string adapter serves name, label and id, since all three are plain nullable
                // strings.
                1 -> name = stringAdapter.fromJson(reader)
                2 -> coord = coordAdapter.fromJson(reader)
                3 -> label = stringAdapter.fromJson(reader)
                4 -> administrative_regions = listAdministrativeRegionAdapter.fromJson(reader)
                5 -> address = addressNavitiaAdapter.fromJson(reader)
                6 -> id = stringAdapter.fromJson(reader)
                7 -> properties = propertiesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unmatched name and its whole value must be consumed, or the next
                    // hasNext/selectName would read the wrong token.
                    reader.skipValue()
                }
            }
        }
        // consume the end-of-object token
        reader.endObject()

        // build the model from the values read from the JSON object
        return PoiNavitia(poi_type, name, coord, label, administrative_regions, address, id, properties)

    }

    override fun toString(): String {
        // Capacity 32 is a size hint only; the builder grows if the text is longer.
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("PoiNavitia").append(')').toString()
    }

    /**
     * A null value passed here throws; callers that may hold null must use nullSafe().
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PoiNavitia?) {
        // simply calls writeValue with the passed parameters
        writeValue(writer, value_)
    }

    @Throws(IOException::class)
    fun writeValue(writer: JsonWriter, value_: PoiNavitia?) {
        // if value_ is `null`, throw a null pointer exception (npe)
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every key is written even when its value is null, so the output always has all eight
        // names.
        writer.beginObject()
        writer.name("poi_type")
        poiTypeNavitiaAdapter.toJson(writer, value_.poi_type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("coord")
        coordAdapter.toJson(writer, value_.coord)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("administrative_regions")
        listAdministrativeRegionAdapter.toJson(writer, value_.administrative_regions)
        writer.name("address")
        addressNavitiaAdapter.toJson(writer, value_.address)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("properties")
        propertiesAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }
}
