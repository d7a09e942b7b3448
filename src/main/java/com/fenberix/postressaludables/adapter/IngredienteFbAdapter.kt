/*
 * Lists ingredients in a RecyclerView as plain text rows showing each IngredienteFb's Descripcion,
 * and reports row taps to the caller's ClickListener by position.
 */
package com.fenberix.postressaludables.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenberix.postressaludables.R
import com.fenberix.postressaludables.entity.IngredienteFb

class IngredienteFbAdapter(
        val items: MutableList<IngredienteFb>,
        val clickListener: ClickListener
) : RecyclerView.Adapter<IngredienteFbAdapter.ViewHolder>() {
    interface ClickListener {
        fun onClickListener(pos: Int, aView: View)
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item), View.OnClickListener {
        val tvIngrediente: TextView = item.findViewById(R.id.tvIngrediente)

        init {
            // Setting the listener once here, instead of in onBindViewHolder, avoids creating a
            // new listener on each bind, because the position is read only when the click happens.
            item.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Position may be NO_POSITION (-1) during pending changes.
            clickListener.onClickListener(adapterPosition, v)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ingrediente, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val posi = items[position]

        holder.tvIngrediente.text = posi.Descripcion
    }

    /**
     * Replaces the contents in place and redraws every row. Passing items itself would leave the
     * list empty.
     */
    fun update(items: List<IngredienteFb>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(pos: Int): IngredienteFb {
        return this.items[pos]
    }
}
