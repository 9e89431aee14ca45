package app.ui.models

import app.solrino.SolriNo
import app.transition.parseHexColor

/** A driving range's flags as the list shows them (a flag without a readable color has none). */
fun SolriNo.toListState(): ListState = ListState.Data(gps.map { SolriNoItemViewData(it.id, it.name, parseHexColor(it.color)) })
