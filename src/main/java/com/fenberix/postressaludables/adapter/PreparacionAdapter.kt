/*
 * Shows preparation steps as numbered text rows, taking the number from the row's position. It has
 * no click handling.
 */
package com.fenberix.postressaludables.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenberix.postressaludables.R

class PreparacionAdapter(
        val items: MutableList<String>
) : RecyclerView.Adapter<PreparacionAdapter.ViewHolder>() {
    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val tvPreparacion: TextView = item.findViewById(R.id.tvPreparacion)
        val tvNumero: TextView = item.findViewById(R.id.tvNumero)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_preparacion, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val posi = items[position]

        holder.tvPreparacion.text = posi

        // The numbering is one-based, so the step at index 2 shows "3". Because the number follows
        // the position, steps stay numbered 1..n after any update.
        holder.tvNumero.text = "${position + 1}"
    }

    fun update(items: List<String>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(pos: Int): String {
        return this.items[pos]
    }
}
