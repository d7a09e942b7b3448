/*
 * Shows dessert rows with name, time, portions and a Glide-loaded photo, and narrows them by a
 * name search. update fills both items, which is what is displayed, and itemsCopy, the full set.
 * filter rebuilds items from itemsCopy and leaves itemsCopy unchanged. Row taps go to the caller's
 * ClickListener with the position in the filtered list, so getItem must be called before the next
 * filter.
 */
package com.fenberix.postressaludables.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fenberix.postressaludables.R
import com.fenberix.postressaludables.entity.PostreFb

class PostreFbAdapter(
        val items: MutableList<PostreFb>,
        val clickListener: ClickListener
) : RecyclerView.Adapter<PostreFbAdapter.ViewHolder>() {
    // Full list, kept so that filter can restore it
    val itemsCopy = mutableListOf<PostreFb>()

    interface ClickListener {
        fun onClickListener(pos: Int, aView: View)
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item), View.OnClickListener {
        val tvNombrePostre: TextView = item.findViewById(R.id.tvNombrePostre)
        val tvTiempo: TextView = item.findViewById(R.id.tvTiempo)
        val tvPorciones: TextView = item.findViewById(R.id.tvPorciones)
        val ivImagenPostre: ImageView = item.findViewById(R.id.ivImagenPostre)

        init {
            item.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            clickListener.onClickListener(adapterPosition, v)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_postre, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val posi = items[position]

        holder.tvNombrePostre.text = posi.nombre
        holder.tvTiempo.text = posi.tiempo
        holder.tvPorciones.text = posi.porciones
        Glide.with(holder.ivImagenPostre.context).load(posi.foto)
                .placeholder(R.drawable.loading_spinner)
                .into(holder.ivImagenPostre)

    }

    /**
     * Call update before filter. The constructor's list is never copied into itemsCopy, so
     * filtering before update would empty the display.
     */
    fun update(items: List<PostreFb>) {
        this.items.clear()
        this.items.addAll(items)

        itemsCopy.clear()
        itemsCopy.addAll(items)

        notifyDataSetChanged()
    }

    fun getItem(pos: Int): PostreFb {
        return this.items[pos]
    }

    /**
     * Matching is a case-insensitive substring test on nombre. For example, "CHOCO" becomes
     * "choco" and keeps "Brownie de Chocolate". An empty text restores the full list.
     */
    fun filter(text: String) {
        items.clear()
        if (text.isEmpty()) {
            items.addAll(itemsCopy)
        } else {
            val filterText = text.toLowerCase()
            itemsCopy.forEach {
                // A dessert with a null nombre makes the !! throw, so every entry needs a name.
                if (it.nombre?.toLowerCase()?.contains(filterText)!!) {
                    items.add(it)
                }
            }
        }
        notifyDataSetChanged()
    }
}
