/*
 * Converts RCEPurchase to and from a JSON object with Moshi. fromJson matches each key against a
 * fixed options table by index and reads its value through a delegate adapter for that type. It
 * also clears a bit in mask0 for each key it finds that has a constructor default. After the
 * object closes, it checks the required properties. It then calls the primary constructor directly
 * when every defaulted key was present; otherwise it calls the Kotlin synthetic defaults
 * constructor, found by reflection and cached. toJson writes all twelve properties in the same key
 * order.
 */
package fr.selberex.android.datasource.room.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCEPurchaseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RCEPurchase>() {
  /**
   * selectName returns the position of a name in this list, so the when branches in fromJson
   * depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName",
      "supportNumber", "quantity", "label", "paymentMethod", "transactionNumber", "unitPrice",
      "vatRates", "purchaseDate", "isPersonalized")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Used only for firstName and lastName, so a JSON null there is kept instead of rejected.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * Reads every non-null String property; each read is followed by a check that rejects a JSON
   * null with unexpectedNull.
   */
  private val supportNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "supportNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "purchaseDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPersonalized")

  @Volatile
  private var constructorCache: Constructor<RCEPurchase>? = null

  /**
   * 33 is the exact length of "GeneratedJsonAdapter(RCEPurchase)".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RCEPurchase").append(')') }

    override fun fromJson(reader: JsonReader): RCEPurchase {
    // id, quantity and isPersonalized start non-null so the direct constructor call can unwrap
    // them. An absent key still leaves its mask bit set, so the defaults constructor applies the
    // entity's own default.
    var id: Int? = 0
    var firstName: String? = null
    var lastName: String? = null
    var supportNumber: String? = null
    var quantity: Int? = 0
    var label: String? = null
    var paymentMethod: String? = null
    var transactionNumber: String? = null
    var unitPrice: String? = null
    var vatRates: String? = null
    var purchaseDate: Long? = null
    var isPersonalized: Boolean? = false
    // Bit n stands for constructor parameter n. A set bit means "use the default", and a key that
    // is present clears its bit. Only parameters 0, 1, 2, 4 and 11 have defaults, so only those
    // branches touch the mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          // A key that is present with a null value fails here; a key that is absent entirely is
          // caught after endObject.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }

          mask0 = mask0 and (1.inv())
        }
        1 -> {
          firstName = stringAdapter.fromJson(reader)

          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          lastName = stringAdapter.fromJson(reader)

          mask0 = mask0 and (1 shl 2).inv()
        }
        // supportNumber has no default, so this branch leaves mask0 unchanged and relies on the
        // missingProperty check for absence.
        3 -> {
          supportNumber = supportNumberAdapter.fromJson(reader)
          if (supportNumber == null) {
            throw Util.unexpectedNull("supportNumber", "supportNumber", reader)
          }
        }
        4 -> {
          quantity = intAdapter.fromJson(reader)
          if (quantity == null) {
            throw Util.unexpectedNull("quantity", "quantity", reader)
          }

          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          label = supportNumberAdapter.fromJson(reader)
          if (label == null) {
            throw Util.unexpectedNull("label", "label", reader)
          }
        }
        6 -> {
          paymentMethod = supportNumberAdapter.fromJson(reader)
          if (paymentMethod == null) {
            throw Util.unexpectedNull("paymentMethod", "paymentMethod", reader)
          }
        }
        7 -> {
          transactionNumber = supportNumberAdapter.fromJson(reader)
          if (transactionNumber == null) {
            throw Util.unexpectedNull("transactionNumber", "transactionNumber", reader)
          }
        }
        8 -> {
          unitPrice = supportNumberAdapter.fromJson(reader)
          if (unitPrice == null) {
            throw Util.unexpectedNull("unitPrice", "unitPrice", reader)
          }
        }
        9 -> {
          vatRates = supportNumberAdapter.fromJson(reader)
          if (vatRates == null) {
            throw Util.unexpectedNull("vatRates", "vatRates", reader)
          }
        }
        10 -> {
          purchaseDate = longAdapter.fromJson(reader)
          if (purchaseDate == null) {
            throw Util.unexpectedNull("purchaseDate", "purchaseDate", reader)
          }
        }
        11 -> {
          isPersonalized = booleanAdapter.fromJson(reader)
          if (isPersonalized == null) {
            throw Util.unexpectedNull("isPersonalized", "isPersonalized", reader)
          }

          mask0 = mask0 and (1 shl 11).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This constant is -1 with bits 0, 1, 2, 4 and 11 cleared, which is reached only when all five
    // defaulted keys were present.
    if (mask0 == 0xFFFFF7E8.toInt()) {
      // There's a single applicable constructor, call it directly.
      if (supportNumber == null) {
        // These checks catch required keys that never appeared; a present null was already
        // rejected inside the loop.
        throw Util.missingProperty("supportNumber", "supportNumber", reader)
      }
      if (label == null) {
        throw Util.missingProperty("label", "label", reader)
      }
      if (paymentMethod == null) {
        throw Util.missingProperty("paymentMethod", "paymentMethod", reader)
      }
      if (transactionNumber == null) {
        throw Util.missingProperty("transactionNumber", "transactionNumber", reader)
      }
      if (unitPrice == null) {
        throw Util.missingProperty("unitPrice", "unitPrice", reader)
      }
      if (vatRates == null) {
        throw Util.missingProperty("vatRates", "vatRates", reader)
      }
      if (purchaseDate == null) {
        throw Util.missingProperty("purchaseDate", "purchaseDate", reader)
      }
      // None of these !! can fail: the defaulted locals were initialised, and the loop rejects
      // null for id, quantity and isPersonalized.
      return RCEPurchase(
          id = id!!,
          firstName = firstName,
          lastName = lastName,
          supportNumber = supportNumber!!,
          quantity = quantity!!,
          label = label!!,
          paymentMethod = paymentMethod!!,
          transactionNumber = transactionNumber!!,
          unitPrice = unitPrice!!,
          vatRates = vatRates!!,
          purchaseDate = purchaseDate!!,
          isPersonalized = isPersonalized!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RCEPurchase> = this.constructorCache ?:
          RCEPurchase::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorCache = it }
      // Required keys are checked again on this path, because the defaults constructor only fills
      // in the parameters that have defaults.
      if (supportNumber == null) {
        throw Util.missingProperty("supportNumber", "supportNumber", reader)
      }
      if (label == null) {
        throw Util.missingProperty("label", "label", reader)
      }
      if (paymentMethod == null) {
        throw Util.missingProperty("paymentMethod", "paymentMethod", reader)
      }
      if (transactionNumber == null) {
        throw Util.missingProperty("transactionNumber", "transactionNumber", reader)
      }
      if (unitPrice == null) {
        throw Util.missingProperty("unitPrice", "unitPrice", reader)
      }
      if (vatRates == null) {
        throw Util.missingProperty("vatRates", "vatRates", reader)
      }
      if (purchaseDate == null) {
        throw Util.missingProperty("purchaseDate", "purchaseDate", reader)
      }
      // The constructor uses a default for each bit still set in mask0; for example, a JSON object
      // without "id" leaves bit 0 set and id takes its default of 0. The trailing null fills the
      // marker parameter of the synthetic signature.
      return localConstructor.newInstance(
          id,
          firstName,
          lastName,
          supportNumber,
          quantity,
          label,
          paymentMethod,
          transactionNumber,
          unitPrice,
          vatRates,
          purchaseDate,
          isPersonalized,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

    override fun toJson(writer: JsonWriter, `value`: RCEPurchase?) {
      // A null RCEPurchase is rejected; an adapter wrapped with nullSafe() handles null before
      // reaching this method.
      if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Writes each property with the same delegate adapter that fromJson uses, in options order.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("supportNumber")
    supportNumberAdapter.toJson(writer, value.supportNumber)
    writer.name("quantity")
    intAdapter.toJson(writer, value.quantity)
    writer.name("label")
    supportNumberAdapter.toJson(writer, value.label)
    writer.name("paymentMethod")
    supportNumberAdapter.toJson(writer, value.paymentMethod)
    writer.name("transactionNumber")
    supportNumberAdapter.toJson(writer, value.transactionNumber)
    writer.name("unitPrice")
    supportNumberAdapter.toJson(writer, value.unitPrice)
    writer.name("vatRates")
    supportNumberAdapter.toJson(writer, value.vatRates)
    writer.name("purchaseDate")
    longAdapter.toJson(writer, value.purchaseDate)
    writer.name("isPersonalized")
    booleanAdapter.toJson(writer, value.isPersonalized)
    writer.endObject()
  }
}
