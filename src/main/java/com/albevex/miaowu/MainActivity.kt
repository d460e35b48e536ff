/*
 * Keeps one screen at a time in fragmentContainer. It adds a TypeFragment on first creation. After
 * that, each tab selection replaces the shown fragment: a TypeFragment for position 0, a
 * MineFragment for any other position.
 */
package com.albevex.miaowu

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.albevex.miaowu.mine.MineFragment
import com.albevex.miaowu.type.TypeFragment

/** The launcher: the type screen and the mine screen, switched by the tabs at the bottom. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<TabLayout>(R.id.tabBar).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each selection builds a new fragment instance rather than reusing the one shown
                // before.
                val fragment = if (tab.position == 0) TypeFragment() else MineFragment()
                supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // On recreation the fragment manager restores the fragment it already held, so adding
        // another here would stack a second one in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, TypeFragment()).commit()
        }
    }
}
