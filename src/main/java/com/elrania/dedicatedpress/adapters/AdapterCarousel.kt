/*
 * Shows each Carousel entry as a caption and a downloaded image in a RecyclerView row, with
 * ViewHolder keeping the row's two views so they are looked up only when a row is created.
 */
package com.elrania.dedicatedpress.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrania.dedicatedpress.R
import com.elrania.dedicatedpress.models.services.Carousel
import com.elrania.dedicatedpress.utils.ImageUtils

class AdapterCarousel(private val context: Context, private val items: ArrayList<Carousel>) :
    RecyclerView.Adapter<AdapterCarousel.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! fails when a row is created if item_carousel lacks either id, not later at bind
         * time.
         */
        val image: ImageView = view.findViewById<ImageView>(R.id.imCarousel)!!
        val name: TextView = view.findViewById<TextView>(R.id.tvCarousel)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_carousel, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = items[position].name
        // ImageUtils loads the URL on a background thread and sets a 280×180 pixel bitmap later,
        // and nothing clears the view first, so a reused row can show its previous image until the
        // new one arrives.
        ImageUtils.setImageScale(context, items[position].image, holder.image, 280, 180)
    }

    override fun getItemCount(): Int = items.size
}
