/*
 * Holds string resource ids and joins their resolved texts into one sentence, with commas between
 * items and a conjunction before the last.
 */
package fr.selberex.android.utils

import android.content.Context

class ConjunctionHolder (
    val startWithRes: Int,
    val listRes: List<Int>,
    val endConjunctionRes: Int
)
{

    fun buildSentence(context: Context) : String {
        val startWith : String = context.getString(startWithRes)
        val list : List<String> = listRes.map {  context.getString(it) }
        val endConjunction : String = context.getString(endConjunctionRes)
        return this.joinWithConjunction(startWith,list, endConjunction)
    }

    /**
     * Example: "S", [a, b, c], "and" gives "S a, b and c"; one item gives "S a", and an empty list
     * gives an empty string without the prefix.
     */
    fun joinWithConjunction (startWith: String, list: List<String>, endConjunction: String): String{
        if(list.isEmpty())
            return ""
        var joinedString = StringBuilder("$startWith ")

        list.forEachIndexed { index, item ->
            joinedString.append(item)
            if(list.size > 1){
                // Index size-2 takes the conjunction, earlier indexes a comma, and the last item
                // nothing.
                when (index) {
                    list.size - 2 -> joinedString.append(" $endConjunction ")
                    in 0 until list.size-2 -> joinedString.append(", ")
                }
            }
        }
        return joinedString.toString()
    }



}
