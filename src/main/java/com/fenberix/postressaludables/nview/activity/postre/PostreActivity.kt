/*
 * Shows the desserts of the category whose code arrives in the "codigo" intent extra, in a
 * two-column grid. onCreate must read that code before initViewmodel, because the first load runs
 * there. That load, pull-to-refresh and tapping the no-connection view all call getPostres with
 * the same code. The observers switch between three states (loading, list, no connection), and
 * each state shows exactly one of three views. The search box filters the adapter, and tapping an
 * item hands it to the detail screen.
 */
package com.fenberix.postressaludables.nview.activity.postre

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.gms.ads.AdRequest
import com.fenberix.postressaludables.R
import com.fenberix.postressaludables.adapter.PostreFbAdapter
import com.fenberix.postressaludables.databinding.ActivityPostre2Binding
import com.fenberix.postressaludables.entity.TempPostre
import com.fenberix.postressaludables.nview.activity.detallepostre.DetallePostreActivity
import com.fenberix.postressaludables.util.GridSpacingItemDecoration

class PostreActivity : AppCompatActivity(), PostreFbAdapter.ClickListener {

    private lateinit var binding: ActivityPostre2Binding
    private lateinit var viewModel: PostreActivityViewModel
    /**
     * Filled once in onCreate and reused by every reload.
     */
    private var codigo = ""

    /**
     * Starts with an empty list and receives data only through update() in the list observer.
     */
    private val adapter = PostreFbAdapter(arrayListOf(), this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_postre2)
        // The activity must be started with a "codigo" extra, because a missing extra throws here.
        codigo = intent.getStringExtra("codigo")!!
        // The adapter is attached before the view model starts loading, so the first result has
        // somewhere to go.
        initRecyclerView()
        initViewmodel()
        initEvents()
        cargarPublicidad()
    }

    fun initViewmodel() {
        viewModel = ViewModelProvider(this).get(PostreActivityViewModel::class.java)
        // Every result stops the swipe spinner, whether it came from the first load or a refresh.
        viewModel.obsPostres().observe(this, Observer {
            binding.swipe.isRefreshing = false
            // An empty category looks the same as a failed load and shows the no-connection view.
            if (it.isNullOrEmpty()) {
                mostrarSinConexion()
            } else {
                mostarLista()
                adapter.update(it)
            }
        })
        // A failed load shows the same no-connection view.
        viewModel.obsMensajeError().observe(this, Observer {
            binding.swipe.isRefreshing = false
            mostrarSinConexion()
        })
        // The loading state is set just before the request, and one of the observers later
        // replaces it.
        mostarCargando()
        viewModel.getPostres(codigo)
    }



    //Click sobre el postre
    override fun onClickListener(pos: Int, aView: View) {
        val intent = Intent(this, DetallePostreActivity::class.java)

        val postreFb = adapter.getItem(pos)

        // The chosen item reaches DetallePostreActivity through TempPostre instead of intent
        // extras, so it must be set before startActivity.
        TempPostre.postreFb = postreFb
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun initEvents() {
        // Filtering runs on every keystroke as well as on submit. Returning true marks the event
        // as handled.
        binding.svPostre.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String): Boolean {
                adapter.filter(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter.filter(newText)
                return true
            }

        })

        // A refresh hides the list behind the progress bar until the new result arrives.
        binding.swipe.setOnRefreshListener {
            mostarCargando()
            viewModel.getPostres(codigo)
        }

        binding.sinConexion.setOnClickListener{
            mostarCargando()
            viewModel.getPostres(codigo)
        }
    }


    private fun initRecyclerView() {
        binding.rvPostres.setHasFixedSize(false)
        // The span count of 2 must match the first argument of GridSpacingItemDecoration, or the
        // spacing is worked out for the wrong number of columns.
        val mLayoutManager = GridLayoutManager(this, 2)
        binding.rvPostres.layoutManager = mLayoutManager
        binding.rvPostres.itemAnimator = DefaultItemAnimator()
        binding.rvPostres.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                dpToPx(10), true
            )
        )
        binding.rvPostres.adapter = adapter
    }

    /**
     * Multiplies dp by the screen density and rounds. For example, 10 dp at density 2.625 gives
     * 26.25, which rounds to 26 px.
     */
    private fun dpToPx(dp: Int): Int {
        val r = resources
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics))
    }

    private fun mostarLista(){
        binding.rvPostres.visibility = View.VISIBLE
        binding.pbPostres.visibility = View.GONE
        binding.sinConexion.visibility = View.GONE
    }


    private fun mostarCargando(){
        binding.rvPostres.visibility = View.GONE
        binding.pbPostres.visibility = View.VISIBLE
        binding.sinConexion.visibility = View.GONE
    }

    private fun mostrarSinConexion(){
        binding.rvPostres.visibility = View.GONE
        binding.pbPostres.visibility = View.GONE
        binding.sinConexion.visibility = View.VISIBLE
    }

    /**
     * An exception while building or loading the ad is printed and otherwise ignored, so the list
     * screen still works.
     */
    private fun cargarPublicidad(){
        try {
            val adRequest = AdRequest.Builder().build()
            binding.adViewPostre.loadAd(adRequest)
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }


}
