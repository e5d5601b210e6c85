package app.challenge.host

import androidx.fragment.app.FragmentActivity

/** The activity that hosts the card challenge, as its fragment hands it on. */
class ChallengeActivityHolder(val activity: FragmentActivity)
