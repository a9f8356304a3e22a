/*
 * Reads the compiled resource table from target/R.txt and, by reflection, compares every int field
 * in the listed R classes with the table's value for the same type and name. Styleable classes,
 * absent R classes and names missing from the table are skipped. The test fails if any value
 * differs, or if nothing was compared at all.
 */
package com.draritia.genie

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The ids written by hand in the tree's R classes must be the ids of the compiled resource table. */
class ResourceIdsTest {

    private val handWritten = listOf(
        "com.draritia.genie.R", "com.solrodor.kmzs.R", "com.common.pay.R", "com.base.subscribe.R",
        "com.milavia.app.report.sdk.R", "com.donkingliang.groupedadapter.R", "androidx.recyclerview.R",
        "androidx.lifecycle.runtime.R", "androidx.navigation.common.R",
    )

    @Test
    fun handWrittenIdsMatchTheCompiledTable() {
        // A line such as "int id title 0x7f0a0012" becomes the key (id, title) with value
        // 0x7f0a0012; Integer.decode reads the 0x hex form. "int[]" lines fail the "int" filter
        // and are dropped.
        val table = File("target/R.txt").readLines().map { it.split(' ', limit = 4) }
            .filter { it[0] == "int" }.associate { (it[1] to it[2]) to Integer.decode(it[3].trim()) }
        val wrong = mutableListOf<String>()
        var compared = 0
        for (name in handWritten) {
            // R classes that are not on the classpath are skipped.
            val r = runCatching { Class.forName(name) }.getOrNull() ?: continue
            // styleable is left out because its int fields are indexes into attribute arrays, not
            // resource ids.
            for (type in r.declaredClasses.filter { it.simpleName != "styleable" }) {
                for (field in type.declaredFields.filter { it.type == Int::class.javaPrimitiveType }) {
                    field.isAccessible = true
                    // Fields with no table entry are skipped and not counted.
                    val compiled = table[type.simpleName to field.name] ?: continue
                    compared++
                    if (compiled != field.getInt(null)) wrong += "$name.${type.simpleName}.${field.name}"
                }
            }
        }
        // Keeps the test from passing with nothing checked, for example when no listed class loads
        // or no name matches.
        assertTrue("no hand-written id was compared", compared > 0)
        assertEquals("hand-written ids that differ from the compiled table", emptyList<String>(), wrong)
    }
}
