/*
 * Hosts a Compose screen whose whole content comes from
 * ComposableSingletonsJPMainActivity.mainScreenContent, set once in onCreate.
 */
package com.sy277.jp

import android.os.Bundle
import androidx.activity.compose.setContent

class JPMainActivity : JPBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposableSingletonsJPMainActivity.mainScreenContent()
        }
    }
}
