/*
 * Shows the detail screen for one dessert, taken from TempPostre.postreFb. It fills the title,
 * time, servings and photo, turns the raw ingredient and step lists into adapter lists, and loads
 * a banner ad. Favorite state goes through FavoritosViewModel: initViewModel observes the saved
 * flag and calls buscarFavorito, and each emission updates the heart button and attaches the
 * checked-change listener that adds or removes the favorite. onCreate must assign postre before
 * the init calls, because initData and initViewModel read it.
 */
package com.fenberix.postressaludables.nview.activity.detallepostre

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import android.widget.CompoundButton
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.fenberix.postressaludables.R
import com.fenberix.postressaludables.adapter.IngredienteFbAdapter
import com.fenberix.postressaludables.adapter.PreparacionAdapter
import com.fenberix.postressaludables.database.entity.FavoritoFb
import com.fenberix.postressaludables.databinding.ActivityDetallePostre2Binding
import com.fenberix.postressaludables.entity.IngredienteFb
import com.fenberix.postressaludables.entity.PostreFb
import com.fenberix.postressaludables.entity.TempPostre
import com.fenberix.postressaludables.nview.fragment.favoritos.FavoritosViewModel

import java.util.HashMap

class DetallePostreActivity :  AppCompatActivity(), IngredienteFbAdapter.ClickListener{
    private lateinit var binding : ActivityDetallePostre2Binding
    private var codigo = -1
    private lateinit var viewModel : FavoritosViewModel
    private lateinit var postre : PostreFb
    /**
     * The adapters are created lazily, on first access in initRecyclerView; the activity itself is
     * passed as the ingredient click listener.
     */
    private val adapter by lazy{ IngredienteFbAdapter(mutableListOf(),this) }
    private val adapterPreparacion by lazy{ PreparacionAdapter(mutableListOf()) }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_detalle_postre2)
        // Precondition: TempPostre.postreFb must be set before this screen opens, otherwise the !!
        // throws a NullPointerException.
        postre = TempPostre.postreFb!!

        initToolbar()
        initData()
        initViewModel()

        initRecyclerView()
        cargarPublicidad()

        // cada ingrediente llega como texto o como mapa con "nombre" y "nota"
        val listIngredientes = mutableListOf<IngredienteFb>()
        // postre.ingredientes must not be null. A String element such as "2 huevos" becomes
        // IngredienteFb("","","2 huevos",""). Any other element is cast to a HashMap, and a
        // missing or empty key becomes "", so {"nombre":"avena"} gives the name "avena" and the
        // note "".
        for (ingrediente in postre.ingredientes!!){
            if (ingrediente is String){
                listIngredientes.add(IngredienteFb("","",ingrediente,""))
            }
            else{
                val mapR = ingrediente as HashMap<String, String>
                val nombre : String = if(mapR["nombre"].isNullOrEmpty()) "" else mapR["nombre"].toString()
                val nota : String = if(mapR["nota"].isNullOrEmpty()) "" else mapR["nota"].toString()
                listIngredientes.add(IngredienteFb("","",nombre,nota))
            }
        }

        val preparacion = mutableListOf<String>()
        // Each step is added as its toString() form, whatever type it arrives as.
        for (preparaciones in postre.preparacion!!){
            preparacion.add(preparaciones.toString())
        }


        // This fills the adapters that initRecyclerView has already attached to their lists.
        adapter.update(listIngredientes)
        adapterPreparacion.update(preparacion)


    }

    fun initViewModel(){
        viewModel = ViewModelProvider(this).get(FavoritosViewModel::class.java)
        // On the first emission the button is checked before initEvents attaches the listener, so
        // restoring a saved favorite does not add it again or show the toast. The button is only
        // ever set to checked here, never cleared.
        viewModel.obtenerGuardado().observe(this, Observer<Boolean> {
            if (it){
                binding.buttonFavorite.isChecked = true
            }
            initEvents()
        })
        // The lookup starts only after the observer is registered, so its result is delivered to
        // the observer above.
        viewModel.buscarFavorito(postre.id)
    }

    fun initToolbar(){
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = ""
        binding.toolbar.navigationIcon!!.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP)
    }

    fun initData(){
        binding.tvTitulo.text = postre.nombre
        // The string resource contains the literal word "replace", which is swapped for
        // postre.tiempo; the next line does the same with porciones.
        binding.tvTiempo.text = (resources.getString(R.string.str_listo_en).replace("replace",postre.tiempo))
        binding.tvPorciones.text = resources.getString(R.string.str_alcanza).replace("replace",postre.porciones)
        Glide.with(this)
            .load(postre.foto)
            .into(binding.ivPostre)

    }

    private fun initRecyclerView(){
        binding.rvIngredientes.setHasFixedSize(false)
        val layoutManager = LinearLayoutManager(this)
        binding.rvIngredientes.layoutManager = layoutManager
        binding.rvIngredientes.itemAnimator = DefaultItemAnimator()
        binding.rvIngredientes.isNestedScrollingEnabled = false
        binding.rvIngredientes.adapter = adapter

        binding.rvPreparacion.setHasFixedSize(false)
        val layoutManagerPreparacion= LinearLayoutManager(this)
        binding.rvPreparacion.layoutManager = layoutManagerPreparacion
        binding.rvPreparacion.itemAnimator = DefaultItemAnimator()
        binding.rvPreparacion.isNestedScrollingEnabled = false
        binding.rvPreparacion.adapter = adapterPreparacion
    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so it gets the same slide transition as
     * the system back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()


        return super.onSupportNavigateUp()
    }

    fun initEvents(){
        // The button scales from 70% to 100% of its size around a pivot at 70% of its width and
        // height, bouncing over 500 ms.
        val scaleAnimation = ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.7f, Animation.RELATIVE_TO_SELF, 0.7f)
        scaleAnimation.duration = 500
        scaleAnimation.interpolator = BounceInterpolator()
        // The object also implements View.OnClickListener, but it is registered only as a
        // checked-change listener, so the empty onClick is never used here.
        binding.buttonFavorite.setOnCheckedChangeListener(object : View.OnClickListener, CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, estado: Boolean) {
                buttonView?.startAnimation(scaleAnimation)
                // Only adding a favorite shows a toast; removing one is silent.
                if(estado){
                    viewModel.agregarFavorito(FavoritoFb(postre.id))
                    Toast.makeText(this@DetallePostreActivity, "Añadido a Favoritos!", Toast.LENGTH_LONG).show()
                }else{
                    viewModel.eliminarFavorito(postre.id)
                }

            }
            override fun onClick(v: View?) {

            }

        } )

    }

    private fun cargarPublicidad(){
        // Any exception while building or loading the ad is printed and swallowed, so the rest of
        // the screen still loads.
        try{
            val request = AdRequest.Builder().build()
            binding.adViewDetallePostre.loadAd(request)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    override fun onClickListener(pos: Int, aView: View) {

    }

    /**
     * The slide animation is applied after super.onBackPressed() so that it replaces the default
     * closing transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
