package unnamed

/** The drive sheet's listener (CloudActionSheet's target fragment): the tag of the row tapped, for the drive at listPosition. */
interface ActionListener {
    fun onItemAction(position: Int, action: String)
}
