/*
 * Shows the app's main screen, but only once a language has been saved; otherwise it opens the
 * language picker and closes itself. Once past that check it inflates the data-bound layout,
 * initializes mobile ads and builds a three-tab bottom bar. The tab index is fed to setFragment,
 * which puts one of three lazily created fragments into the container. onResume applies the locale
 * before the base resume, and the back button asks for confirmation before finishing.
 */
package com.fenberix.postressaludables.nview.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.google.android.gms.ads.MobileAds
import com.fenberix.postressaludables.R
import com.fenberix.postressaludables.databinding.ActivityMainBinding
import com.fenberix.postressaludables.nview.fragment.categoria.CategoriaFragment
import com.fenberix.postressaludables.nview.fragment.favoritos.FavoritosFragment
import com.fenberix.postressaludables.nview.fragment.mas.MasFragment
import com.fenberix.postressaludables.util.IdiomaShared
import com.fenberix.postressaludables.util.setLocale
import com.fenberix.postressaludables.view.activity.IdiomaActivity

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    /**
     * Each fragment is built on first access and then reused for the life of this activity
     * instance, so returning to a tab shows the same object.
     */
    private val fragment_postres by lazy { CategoriaFragment.newInstance() }
    private val fragment_favoritos by lazy { FavoritosFragment.newInstance() }
    private val fragment_mas by lazy { MasFragment.newInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sin idioma guardado, primero se elige uno
        if (IdiomaShared.getIdioma(this).isEmpty()) {
            startActivity(Intent(this, IdiomaActivity::class.java).putExtra("Idioma", "Inicio"))
            // Finishing here keeps this screen off the back stack, and the return stops onCreate
            // before binding is set, so initBottomNav never runs on this path.
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_main
        )

        MobileAds.initialize(this, getResources().getString(R.string.ad_id));

        initBottomNav()
    }

    override fun onResume() {
        setLocale()
        super.onResume()
    }

    fun initBottomNav() {

        val nav_postres = AHBottomNavigationItem(
            R.string.nav_postres,
            R.drawable.ic_cake,
            R.color.colorAccent
        )


        val nav_fav = AHBottomNavigationItem(
            R.string.nav_favoritos,
            R.drawable.ic_favorite_black_24dp,
            R.color.colorAccent
        )


        val nav_mas = AHBottomNavigationItem(
            R.string.mas,
            R.drawable.ic_more_horiz_black_24dp,
            R.color.colorAccent
        )


        binding.bottomNavigation.addItem(nav_postres)
        binding.bottomNavigation.addItem(nav_fav)
        binding.bottomNavigation.addItem(nav_mas)
        binding.bottomNavigation.setDefaultBackgroundColor(Color.parseColor("#3FB1C6"))
        binding.bottomNavigation.isBehaviorTranslationEnabled = false
        binding.bottomNavigation.accentColor = Color.parseColor("#FFFFFF")
        binding.bottomNavigation.inactiveColor = Color.parseColor("#008195")
        // The tab listener is attached only afterwards, so the explicit setFragment(0) at the end
        // is what loads the first tab's fragment.
        binding.bottomNavigation.currentItem = 0
        binding.bottomNavigation.setNotificationBackgroundColor(Color.parseColor("#FF0000"))
        // Positions follow the order of addItem: 0 is postres, 1 is favoritos, 2 is mas.
        // wasSelected is ignored, so tapping the current tab runs the same replace again.
        binding.bottomNavigation.setOnTabSelectedListener(AHBottomNavigation.OnTabSelectedListener { position, wasSelected ->
            setFragment(position)
            return@OnTabSelectedListener true
        })
        binding.bottomNavigation.setOnNavigationPositionListener(AHBottomNavigation.OnNavigationPositionListener {  })
        setFragment(0)
    }

    fun setFragment(item: Int) {
        var fragment: Fragment
        val tag: String

        // Any other index, such as 3, returns before a transaction starts, leaving the container
        // and title unchanged.
        when (item) {
            0 -> {
                tag = fragment_postres.TAG
                fragment = fragment_postres
                title = "Bienvenido"
            }

            1 -> {
                tag = fragment_favoritos.TAG
                fragment = fragment_favoritos
                title = "Lista de Incidentes"
            }
            2 -> {
                tag = fragment_mas.TAG
                fragment = fragment_mas
                title = "Registro"
            }

            else -> return
        }

        val ft = supportFragmentManager.beginTransaction()
        // A fragment already registered under this tag takes priority over the lazy instance.
        // Every switch is pushed onto the back stack, and onBackPressed below never pops it.
        val f = supportFragmentManager.findFragmentByTag(tag)
        if (f == null) {
            ft.replace(R.id.container, fragment, tag).addToBackStack(null).commit()
        } else {
            ft.replace(R.id.container, f, tag).addToBackStack(null).commit()
        }
    }

    /**
     * Selects the third tab, which setFragment maps to the MasFragment instance.
     */
    fun changeMas() {
        binding.bottomNavigation.currentItem = 2
    }

    /**
     * Replaces the default back handling without calling super. Only the positive button finishes
     * the activity, and the negative one just closes the dialog.
     */
    override fun onBackPressed() {

        MaterialDialog(this).show {
            message(text = "¿Salir de la aplicación?")
            positiveButton(text = "Si") {
                finish()
            }
            negativeButton(text = "No")

        }
    }
}
