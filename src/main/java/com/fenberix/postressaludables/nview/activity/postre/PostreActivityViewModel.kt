/*
 * Loads the desserts of one category from the Firestore "postres" collection and hands them to
 * observers through LiveData. getPostres runs the query in viewModelScope and maps each document
 * to PostreFb, setting its id. It then posts the list. If any step throws, it posts a MensajeError
 * tagged with ERROR_POSTRES instead, so observers get either a list or an error for each call.
 */
package com.fenberix.postressaludables.nview.activity.postre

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

class PostreActivityViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Error code attached to every failure reported by getPostres.
     */
    val ERROR_POSTRES = 1

    var db: FirebaseFirestore = FirebaseFirestore.getInstance()

    private val postres: MutableLiveData<List<PostreFb>> by lazy { MutableLiveData<List<PostreFb>>() }
    fun obsPostres(): LiveData<List<PostreFb>> = postres

    private val mensajeError: MutableLiveData<MensajeError> by lazy { MutableLiveData<MensajeError>() }
    fun obsMensajeError(): LiveData<MensajeError> = mensajeError

    fun getPostres(codigo: String): Job = viewModelScope.launch {
        try {
            // Only documents whose "codigoCategoria" field equals the given code are fetched.
            var colPostre = db.collection("postres")
                .whereEqualTo("codigoCategoria", codigo)
                .get().await()

            // The mapped list keeps the snapshot's document order, so index i here and in
            // documents refers to the same document.
            val pres = colPostre.toObjects(PostreFb::class.java)
            // Copy each document id onto the matching mapped object
            colPostre.documents.forEachIndexed { index, doc -> pres[index].id = doc.id }

            postres.postValue(pres)
        } catch (e: Exception) {
            mensajeError.postValue(MensajeError(ERROR_POSTRES, e.message!!))
        }
    }

}
