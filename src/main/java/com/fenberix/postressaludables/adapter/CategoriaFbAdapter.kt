/*
 * Shows category cards, each with a name and a Glide-loaded photo, in a RecyclerView backed
 * directly by the items list. update replaces that list in place and redraws every row. A tap on
 * the row goes to the caller's ClickListener with its position, while a tap on the card opens
 * PostreActivity with the category codigo as the "codigo" extra.
 */
package com.fenberix.postressaludables.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fenberix.postressaludables.R
import com.fenberix.postressaludables.entity.CategoriaFb
import com.fenberix.postressaludables.entity.setSafeOnClickListener
import com.fenberix.postressaludables.nview.activity.postre.PostreActivity

class CategoriaFbAdapter(
        val items: MutableList<CategoriaFb>,
        val clickListener: ClickListener
) : RecyclerView.Adapter<CategoriaFbAdapter.ViewHolder>() {
    interface ClickListener {
        fun onClickListener(pos: Int, aView: View)
    }

    /**
     * The listener is attached once, when the holder is created, and reads adapterPosition at
     * click time, so recycled rows report the row they currently show.
     */
    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item), View.OnClickListener {
        val ivCategoria: ImageView = item.findViewById(R.id.ivCategoria)
        val tvNombre: TextView = item.findViewById(R.id.tvNombreCategoria)
        val cvCategoria: CardView = item.findViewById(R.id.cvCategoria)

        init {
            item.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition is RecyclerView.NO_POSITION (-1) while a change awaits layout, so
            // check it before calling getItem.
            clickListener.onClickListener(adapterPosition, v)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_categoria, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val posi = items[position]

        holder.tvNombre.text = posi.nombre

        Glide.with(holder.ivCategoria.context)
                .load(posi.foto)
                .placeholder(R.drawable.loading_spinner)
                .into(holder.ivCategoria)

        // Opens the desserts of this category
        holder.cvCategoria.setSafeOnClickListener {
            // The handler is set again on every bind so that it captures this row's posi, and a
            // recycled card opens its current category.
            val intent = Intent(holder.cvCategoria.context, PostreActivity::class.java)
            intent.putExtra("codigo", posi.codigo)
            holder.cvCategoria.context.startActivity(intent)
        }
    }

    /**
     * If the argument is items itself, clear empties it before the copy and the list ends up
     * empty.
     */
    fun update(items: List<CategoriaFb>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(pos: Int): CategoriaFb {
        return this.items[pos]
    }
}
