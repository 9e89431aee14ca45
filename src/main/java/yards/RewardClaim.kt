package yards

/** What YardsRepository.claimReward sends with a reward's id; no built caller fills one in yet. */
class RewardClaim
