package app.subscribe.ui2

/** Missing in the tree; written from MultiViewHolder, which names it only as the type of a holder's repository. */
interface Repository
