/*
 * Keeps favorite dessert codes in a local database and loads the matching dessert documents from
 * the Firestore "postres" collection, publishing results through LiveData. Each public operation
 * launches a coroutine in viewModelScope, fetches the DAO again, and posts either its result or a
 * MensajeError. Views read state only through the obs/obtener getters, which expose the private
 * mutable fields as read-only LiveData.
 */
package com.fenberix.postressaludables.nview.fragment.favoritos

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.FirebaseFirestore
import com.fenberix.postressaludables.database.PostresSaludablesDatabase
import com.fenberix.postressaludables.database.entity.FavoritoFb
import com.fenberix.postressaludables.entity.MensajeError
import com.fenberix.postressaludables.entity.PostreFb
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class FavoritosViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Every failure in this class is reported with this one code, including errors from saving,
     * deleting and searching favorites.
     */
    val ERROR_POSTRES = 1

    private val postresLiveData by lazy {
        MutableLiveData<List<PostreFb>>()
    }
    private val eliminado by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * Shared by agregarFavorito (always true on success) and buscarFavorito (true or false), so an
     * observer cannot tell which call posted the value.
     */
    private val guardado by lazy {
        MutableLiveData<Boolean>()
    }
    var db: FirebaseFirestore = FirebaseFirestore.getInstance()
    private val mensajeError by lazy {
        MutableLiveData<MensajeError>()
    }

    fun obsPostres(): LiveData<List<PostreFb>> {
        return postresLiveData
    }
    fun obtenerEliminado(): LiveData<Boolean> {
        return eliminado
    }
    fun obtenerGuardado(): LiveData<Boolean> {
        return guardado
    }
    fun obsMensajeError(): LiveData<MensajeError> {
        return mensajeError
    }

    /**
     * Favorite codes are matched against the document field "id" with whereIn. With no stored
     * favorites, the query uses the codes "12" and "32" instead of an empty list.
     */
    fun getPostres(): Job = viewModelScope.launch {
        try {
            val favoritoFbDao =
                PostresSaludablesDatabase.getDatabase(getApplication()).favoritoFbDao()
            val miListaDeFavoritos = favoritoFbDao.listar().map { it.codigo }
            // Códigos por defecto cuando no hay favoritos guardados
            val codigos = if (miListaDeFavoritos.isEmpty()) arrayListOf("12","32") else miListaDeFavoritos
            val value = db.collection("postres")
                .whereIn("id",codigos).get().await()
            val postres = value.toObjects(PostreFb::class.java)
            postresLiveData.postValue(postres)
        } catch (e: Exception){
            mensajeError.postValue(MensajeError(ERROR_POSTRES, e.message!!))
        }
    }

    /**
     * Only the local record is removed. postresLiveData is not updated, so the shown list changes
     * only after getPostres runs again.
     */
    fun eliminarFavorito(id: String): Job = viewModelScope.launch(){
        try {
            val favoritoFbDao =
                PostresSaludablesDatabase.getDatabase(getApplication()).favoritoFbDao()
            favoritoFbDao.delete(id)
            eliminado.postValue(true)
        } catch (e: Exception){
            mensajeError.postValue(MensajeError(ERROR_POSTRES, e.message!!))
        }
    }

    fun agregarFavorito(favorito: FavoritoFb): Job = viewModelScope.launch {
        try {
            val favoritoFbDao =
                PostresSaludablesDatabase.getDatabase(getApplication()).favoritoFbDao()
            favoritoFbDao.registrar(favorito)
            guardado.postValue(true)
        } catch (e: Exception){
            mensajeError.postValue(MensajeError(ERROR_POSTRES, e.message!!))
        }
    }

    fun buscarFavorito(id: String): Job = viewModelScope.launch(){
        try {
            val favoritoFbDao =
                PostresSaludablesDatabase.getDatabase(getApplication()).favoritoFbDao()
            val favoritoFb = favoritoFbDao.buscar(id)
            // A null or empty lookup result posts false, so guardado reports whether this id is
            // stored locally.
            guardado.postValue(favoritoFb != null && favoritoFb.isNotEmpty())
        } catch (e: Exception){
            mensajeError.postValue(MensajeError(ERROR_POSTRES, e.message!!))
        }
    }
}
