package app.rating

suspend fun RatingViewModel.unlockMission(missionId: Int) {
    // An exception from unlockBanana propagates and leaves unlockResult untouched.
    val result = networkHolder.networkInterface
        .unlockBanana(missionId)

    // 更新解鎖結果結構
    unlockResult.j(result.a())
}
