package app.chat2

import androidx.compose.foundation.pager.PagerState

/** Holds the pager a scroll by an offset moves (`PagerScrollLambda`'s kind 1). */
class PagerStateHolder(val pagerState: PagerState)
