package com.brinoria.diya_library.support

/**
 * Turns text written for the Bamini font (face=bamini: Latin keys of the Tamil typewriter layout,
 * in the order the glyphs are drawn) into Unicode Tamil. The signs ெ ே ை stand before their
 * consonant there and come after it in Unicode; ொ ோ ௌ are built from ெ/ே and the ா or ள glyph
 * that follows the consonant. Characters that carry no Tamil glyph (digits, spaces, ?, (, ) and so
 * on) are kept as they are.
 */
object DiyaLibCodetoTamilUtil {

    private val consonants = mapOf(
        'f' to "க", '\'' to "ங", 'r' to "ச", '"' to "ஞ", 'l' to "ட", 'z' to "ண", 'j' to "த",
        'e' to "ந", 'g' to "ப", 'k' to "ம", 'a' to "ய", 'u' to "ர", 'y' to "ல", 't' to "வ",
        'H' to "ழ", 's' to "ள", 'w' to "ற", 'd' to "ன", '!' to "ஸ", 'Z' to "ஷ", '$' to "ஜ",
        ']' to "ஹ", 'B' to "க்ஷ"
    )

    /** Single glyphs of a consonant already joined with ி, ீ, ு or ூ. */
    private val ligatures = mapOf(
        'o' to "டி", 'O' to "டீ", 'q' to "ணு", 'Q' to "ஞு", 'A' to "யு", 'D' to "னு", 'E' to "நு",
        'F' to "கு", 'G' to "ழு", 'J' to "து", 'K' to "மு", 'L' to "டு", 'N' to "சூ", 'R' to "சு",
        'S' to "ளு", 'T' to "கூ", 'U' to "ரு", 'W' to "று", 'Y' to "லு"
    )

    private val vowels = mapOf(
        'm' to "அ", 'M' to "ஆ", ',' to "இ", '<' to "ஈ", 'c' to "உ", 'C' to "ஊ", 'v' to "எ",
        'V' to "ஏ", 'I' to "ஐ", 'x' to "ஒ", 'X' to "ஓ", '`' to "ஃ", '_' to "ஸ்ரீ"
    )

    /** Signs drawn after their consonant. */
    private val postSigns = mapOf(
        'h' to "ா", 'p' to "ி", 'P' to "ீ", ';' to "்", '[' to "ு", '{' to "ூ", '%' to "ு", '^' to "ூ"
    )

    /** Signs drawn before their consonant. */
    private val preSigns = mapOf('b' to "ெ", 'n' to "ே", 'i' to "ை")

    /**
     * fontType 0 is Bamini, the one font encoding the shared texts come in.
     */
    fun convertToTamil(fontType: Int, text: String): String {
        val out = StringBuilder()
        var i = 0
        while (i < text.length) {
            val c = text[i]
            val pre = preSigns[c]
            val next = text.getOrNull(i + 1)
            if (pre != null && next != null && consonants.containsKey(next)) {
                out.append(consonants[next])
                i += 2
                when {
                    text.getOrNull(i) == 'h' && pre != "ை" -> {
                        out.append(if (pre == "ெ") "ொ" else "ோ")
                        i++
                    }
                    text.getOrNull(i) == 's' && pre == "ெ" && !isPostSign(text.getOrNull(i + 1)) -> {
                        out.append("ௌ")
                        i++
                    }
                    else -> out.append(pre)
                }
                continue
            }
            if (c == 'x' && next == 's' && !isPostSign(text.getOrNull(i + 2))) {
                out.append("ஔ")
                i += 2
                continue
            }
            val consonant = consonants[c]
            if (consonant != null) {
                out.append(consonant)
                i++
                val sign = postSigns[text.getOrNull(i) ?: ' ']
                if (sign != null) {
                    out.append(sign)
                    i++
                }
                continue
            }
            val ligature = ligatures[c]
            if (ligature != null) {
                i++
                // ":" or "}" after a ு glyph lengthens it to ூ.
                if (ligature.endsWith("ு") && (text.getOrNull(i) == ':' || text.getOrNull(i) == '}')) {
                    out.append(ligature.dropLast(1)).append("ூ")
                    i++
                } else {
                    out.append(ligature)
                }
                continue
            }
            out.append(vowels[c] ?: pre ?: (if (c == 'h' || c == 'p' || c == 'P') postSigns[c] else null) ?: c.toString())
            i++
        }
        return out.toString()
    }

    private fun isPostSign(c: Char?): Boolean = c != null && (postSigns.containsKey(c) || c == ':' || c == '}')
}
