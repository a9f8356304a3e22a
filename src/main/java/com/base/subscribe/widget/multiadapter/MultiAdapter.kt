/*
 * Lets one RecyclerView mix item kinds by turning each item's class into a view type and then back
 * into a delegate factory. getItemViewType gives the index, and each later callback (create, bind,
 * notify, attach, detach, recycle) passes that index to getViewHolderDelegate to build a delegate.
 * holderPool keeps the holders between bind and recycle, so notifyDataChanged can send a Bundle to
 * rows on screen without a full rebind. Registration order fixes the type numbers: adding a
 * typePool entry moves every interface type up by one.
 */
package com.base.subscribe.widget.multiadapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Each data class maps to one view type: its index among typePool's keys, then interfaceTypePool's,
 * with a fresh delegate built for every lookup.
 */
open class MultiAdapter : RecyclerView.Adapter<MultiViewHolder>() {

    /**
     * Holders bound and not yet recycled, kept in bind order; a holder bound twice is stored once.
     */
    val holderPool: MutableSet<MultiViewHolder>? = LinkedHashSet()

    var data: List<Any>? = null

    /**
     * A key's position in this map is its view type, and its factory receives the adapter and that
     * type.
     */
    val typePool: MutableMap<Class<*>, (Any, Int) -> ViewHolderDelegate<*>>? = LinkedHashMap()

    // Filled by addInterfaceType, created on first registration
    private var interfaceTypePool: LinkedHashMap<Class<*>, (Any, Int) -> ViewHolderDelegate<*>>? = null

    /**
     * Called as an extension on the Class object. Registering the same class again replaces its
     * factory but keeps its position, so its view type does not change.
     */
    fun Class<*>.addInterfaceType(block: (Any, Int) -> ViewHolderDelegate<*>) {
        val pool = interfaceTypePool
            ?: LinkedHashMap<Class<*>, (Any, Int) -> ViewHolderDelegate<*>>().also { interfaceTypePool = it }
        pool[this] = block
    }

    /**
     * Null data counts as an empty list.
     */
    final override fun getItemCount(): Int = data?.size ?: 0

    final override fun getItemViewType(position: Int): Int {
        val itemClass = data!![position].javaClass
        // Returns the first registered class the item is an instance of, so a supertype registered
        // earlier wins over a subclass; interface types follow typePool's, and an unregistered
        // class gives -1.
        val type = typePool!!.keys.indexOfFirst { it.isAssignableFrom(itemClass) }
        if (type >= 0) return type
        val interfaceType = interfaceTypePool?.keys?.indexOfFirst { it.isAssignableFrom(itemClass) } ?: -1
        // Example: with 3 typePool keys, interface key index 1 gives view type 4.
        return if (interfaceType < 0) -1 else typePool!!.size + interfaceType
    }

    @Suppress("UNCHECKED_CAST")
    fun <D : ViewHolderDelegate<*>> getViewHolderDelegate(type: Int): D {
        // Reverses getItemViewType: type 4 with 3 typePool entries reads interfaceTypePool's value
        // at index 1. elementAt walks the values, so each lookup is linear in the number of
        // registrations. A type of -1 takes the first branch, and elementAt throws
        // IndexOutOfBoundsException.
        val factory = if (type < typePool!!.size) typePool!!.values.elementAt(type)
            else interfaceTypePool!!.values.elementAt(type - typePool!!.size)
        val delegate = factory.invoke(this, type)
        // Set before returning so that getAdapter and adapterData work in every delegate callback
        // that follows.
        delegate._adapter = this
        return delegate as D
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiViewHolder {
        val delegate = getViewHolderDelegate<ViewHolderDelegate<*>>(viewType)
        // The delegate builds the binding, and its creation hook then runs once on the new holder.
        val holder = MultiViewHolder(delegate.onCreateViewViewBinding(parent, viewType))
        delegate.onCreateViewHolder(holder)
        return holder
    }

    override fun onBindViewHolder(holder: MultiViewHolder, position: Int) {
        // Added at bind rather than at creation, so only holders that have shown data are
        // notified.
        holderPool!!.add(holder)
        val item = data!![position]
        // Stored before the delegate binds, so the delegate can read it from _data.
        holder.setModel(item)
        getViewHolderDelegate<ViewHolderDelegate<Any>>(holder.itemViewType).onBindViewHolder(holder, item, position)
    }

    open fun onNotifyViewHolder(
        holder: MultiViewHolder,
        position: Int,
        bundle: Bundle?
    ) {
        getViewHolderDelegate<ViewHolderDelegate<*>>(holder.itemViewType).onNotifyViewHolder(holder, position, bundle)
    }

    /**
     * @param position position在这里作为唯一键
     */
    fun notifyDataChanged(position: Int, bundle: Bundle?) {
        // Matches each holder's current bindingAdapterPosition, so a holder whose position is
        // NO_POSITION (-1) never matches a valid position.
        holderPool!!.filter { it.bindingAdapterPosition == position }
            .forEach { onNotifyViewHolder(it, position, bundle) }
    }

    /**
     * Notifies every bound holder.
     */
    fun notifyDataChanged(bundle: Bundle?) {
        // A holder that has no adapter position passes NO_POSITION (-1) to the delegate.
        holderPool!!.forEach { onNotifyViewHolder(it, it.bindingAdapterPosition, bundle) }
    }

    override fun onViewAttachedToWindow(holder: MultiViewHolder) {
        super.onViewAttachedToWindow(holder)
        getViewHolderDelegate<ViewHolderDelegate<*>>(holder.itemViewType).onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: MultiViewHolder) {
        super.onViewDetachedFromWindow(holder)
        getViewHolderDelegate<ViewHolderDelegate<*>>(holder.itemViewType).onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: MultiViewHolder) {
        super.onViewRecycled(holder)
        // Removed so that notifies skip this holder until it is bound again.
        holderPool!!.remove(holder)
        getViewHolderDelegate<ViewHolderDelegate<*>>(holder.itemViewType).onViewRecycled(holder)
    }
}
