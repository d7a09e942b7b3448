/*
 * Lists ingredients by description; tapping the text or the info icon opens a dialog with the
 * ingredient's note and image. Both the row binding and the dialog read the shared ingredientes
 * list by position. The list must therefore still hold that index when a tapped row builds its
 * dialog. updateItems clears and refills the list given to the constructor and then redraws every
 * row.
 */
package com.fenberix.postressaludables.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenberix.postressaludables.R;
import com.fenberix.postressaludables.entity.Ingrediente;

import java.util.ArrayList;

public class IngredienteAdapter  extends RecyclerView.Adapter<IngredienteAdapter.ViewHolder>{

    private ArrayList<Ingrediente> ingredientes;
    private Context context;

    public IngredienteAdapter(ArrayList<Ingrediente> ingredientes, Context context) {
        this.ingredientes = ingredientes;
        this.context = context;
    }

    public void updateItems(ArrayList<Ingrediente> ingredientes){
        this.ingredientes.clear();
        this.ingredientes.addAll(ingredientes);
        notifyDataSetChanged();
    }

    @Override
    public  ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ingrediente, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvIngrediente.setText(ingredientes.get(position).getDescripcion());

        // The text and the info icon both open the same dialog for this row's position.
        holder.tvIngrediente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               mostrarDialogo(position);
            }
        });

        holder.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarDialogo(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ingredientes.size();
    }

    public static class ViewHolder extends  RecyclerView.ViewHolder{

        public ImageView ivInfo;
        public TextView tvIngrediente;

        public ViewHolder(View itemView){
            super(itemView);
            ivInfo = itemView.findViewById(R.id.ivInfo);
            tvIngrediente = itemView.findViewById(R.id.tvIngrediente);
        }
    }

    /**
     * A new Dialog is inflated on each tap; nothing keeps a reference to it after show().
     */
    private void mostrarDialogo(final int position){
        Dialog myDialog = new Dialog(context);
        myDialog.setContentView(R.layout.item_info_ingrediente);

        TextView tvDescInfo = myDialog.findViewById(R.id.tvDescInfo);
        // A whitespace-only note such as "  " counts as empty and shows the default message, while
        // a null note would throw NullPointerException at trim().
        if(ingredientes.get(position).getNota().trim().equals(""))
        {
            tvDescInfo.setText("No hay comentarios adicionales para este ingrediente");
        }
        else
        {
            tvDescInfo.setText(ingredientes.get(position).getNota());
        }

        ImageView ivIngrediente = myDialog.findViewById(R.id.ivIngrediente);
        // A placeholder is shown while the image loads, and dontAnimate skips Glide's transition
        // when the result arrives.
        Glide.with(context)
                .load(ingredientes.get(position).getImagen())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.placeholder)
                        .dontAnimate())
                .into(ivIngrediente);

        myDialog.show();

    }
}
