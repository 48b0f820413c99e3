/*
 * One game label, made of a background color and a name, both starting empty.
 */
package com.sy277.app1.model.main.recommend

class RecommendLabel {
    var bgcolor: String? = ""
    var label_name: String? = ""
}
