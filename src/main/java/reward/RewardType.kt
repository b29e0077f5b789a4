package reward

/**
 * Action codes of the bulb and gem ledgers (PropsRecord/GemsRecord.actionCode).
 */
enum class RewardType {
    new_user_reward,
    consume_bulb,
    gems_exchange
}
