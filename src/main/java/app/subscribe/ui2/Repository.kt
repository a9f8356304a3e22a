package app.subscribe.ui2

/** The type of a holder's repository in MultiViewHolder. */
interface Repository
