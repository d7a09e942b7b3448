/*
 * Loads the desserts of one category from the Firestore "postres" collection, matching the given
 * code against the "codigoCategoria" field. Callers observe the list and error LiveData, then call
 * getPostres. Each call launches a coroutine in viewModelScope, and the result reaches observers
 * through postValue. A successful query that matches nothing posts an empty list rather than an
 * error.
 */
package com.fenberix.postressaludables.nview.activity.detallepostre

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.firestore.FirebaseFirestore
import com.fenberix.postressaludables.entity.MensajeError
import com.fenberix.postressaludables.entity.PostreFb

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class DetallePostreViewModel(application: Application) : AndroidViewModel(application) {

    val ERROR_POSTRES = 1

    var db: FirebaseFirestore = FirebaseFirestore.getInstance()

    private val postres by lazy { MutableLiveData<List<PostreFb>>() }

    private val mensajeError by lazy { MutableLiveData<MensajeError>() }

    fun obsPostres(): LiveData<List<PostreFb>> = postres

    fun obsMensajeError(): LiveData<MensajeError> = mensajeError

    fun getPostres(codigo: String): Job =
        viewModelScope.launch {
            try {
                // await suspends the coroutine until the query finishes, and a failed query throws
                // here, so control jumps to the catch.
                val colPostre = db.collection("postres")
                    .whereEqualTo("codigoCategoria", codigo)
                    .get().await()
                val lista = colPostre.toObjects(PostreFb::class.java)
                postres.postValue(lista)

            } catch (e: Exception) {
                // Errors carry the code ERROR_POSTRES so observers can tell them apart.
                mensajeError.postValue(MensajeError(ERROR_POSTRES, e.message!!))
            }
        }




}
