/*
 * Models market classifications as a two-level code, where each singleton object carries a fixed
 * type and its own subType. The type comes from the default in its sealed group's constructor, and
 * the subType is passed per object. Each group's companion lists its objects in all and resolves a
 * subType within that group by a linear search. The outer companion joins every group's list and
 * groups the result by type, so valueOf can resolve a (type, subType) pair. Nothing is cached:
 * every read of an all property rebuilds its list or map.
 */
package com.privovio.backend2.customgroup2.service.api.data

/**
 * 市場分類與子分類
 */
@Suppress("MemberVisibilityCanBePrivate")
sealed class MarketTypeV2(
    open val type: Int,
    open val subType: Int
) {

    /**
     * 找尋對應各分類底下的各子分類
     */
    companion object {
        /**
         * Builds a map from type to that type's objects on each read. No two groups share a type,
         * so each key holds exactly one group's list, in that group's own all order. groupBy keeps
         * the order in which keys first appear, so keys iterate in append order: 2, 3, 4, 5, 7, 8,
         * 10, 11, 12, 21, 31, 6, 40, 70, 41, 42. This is not numeric order.
         */
        val all: Map<Int, List<MarketTypeV2>>
            get() {
                // The local list shadows the property name. The order of the addAll calls below
                // fixes the key order of the returned map, and a group left out here is
                // unreachable through the outer valueOf.
                val all = mutableListOf<MarketTypeV2>()
                all.addAll(Tse.all)
                all.addAll(Otc.all)
                all.addAll(Future.all)
                all.addAll(Option.all)
                all.addAll(FutureAfterMarket.all)
                all.addAll(OptionAfterMarket.all)
                all.addAll(IndexCompilation.all)
                all.addAll(TseInnovation.all)
                all.addAll(OtcStrategy.all)
                all.addAll(TseWarrant.all)
                all.addAll(OtcWarrant.all)
                all.addAll(Emerging.all)
                all.addAll(UsaStock.all)
                all.addAll(InternationalIndex.all)
                all.addAll(PocketOverTheCounter.all)
                all.addAll(PocketSelfEdit.all)
                // Keys come from each object's type, which every object takes from its group's
                // constructor default, so key 4 ends up holding Future's Commodity, ExchangeRate,
                // StockPriceIndex and Stock.
                return all.groupBy {
                    it.type
                }

            }

        /**
         * 取回對應的某分類以及其底下的子分類
         */
        fun valueOf(type: Int, subType: Int): MarketTypeV2? {
            // Picks the type's bucket first, then the first entry with a matching subType, because
            // subType alone is ambiguous across groups. For example, valueOf(4, 83) gives
            // Future.Stock while valueOf(5, 83) gives Option.Stock. An unknown type, or a subType
            // missing from that bucket, yields null. Each call rebuilds the whole map before
            // searching.
            return all[type]?.find {
                it.subType == subType
            }
        }

    }

    /**
     * 台股
     *
     * @property subType 子分類
     */
    @Suppress("MemberVisibilityCanBePrivate", "MemberVisibilityCanBePrivate", "unused")
    sealed class Tse(
        override val type: Int = 2,
        override val subType: Int
    ) : MarketTypeV2(type, subType) {

        /**
         * Every Tse object takes type 2 from the constructor default, so Stock is (2, 90). Several
         * of these subTypes (90, 150, 151, 160, 206, 300 to 302) recur in Otc, where they pair
         * with type 3 instead.
         */
        object Stock : Tse(subType = 90)
        object Index : Tse(subType = 150)
        object Special : Tse(subType = 151)
        object DepositoryReceipt : Tse(subType = 158)
        object DomesticAndForeignIndexStockEtf : Tse(subType = 160)
        object GovernmentBonds : Tse(subType = 168)
        object REITs : Tse(subType = 172)
        object AddOnIndexStockEtf : Tse(subType = 195)
        object LeveragedIndexStockEtf : Tse(subType = 196)
        object InverseIndexStockEtf : Tse(subType = 198)
        object FuturesIndexStockEtf : Tse(subType = 200)
        object BondIndexStockEtf : Tse(subType = 206)
        object AddOnBondIndexEtf : Tse(subType = 207)
        object DomesticEtn : Tse(subType = 300)
        object ForeignEtn : Tse(subType = 301)
        object LeveragedAndInverseComponentsEtn : Tse(subType = 302)

        companion object {
            /**
             * Being a getter, this returns a new list on each read. Its order follows the
             * declarations and is the order Tse contributes under key 2 in the outer map. An
             * object declared above but left out of this list is not found by either valueOf.
             */
            val all: List<Tse>
                get() = listOf(
                    Stock,
                    Index,
                    Special,
                    DepositoryReceipt,
                    DomesticAndForeignIndexStockEtf,
                    GovernmentBonds,
                    REITs,
                    AddOnIndexStockEtf,
                    LeveragedIndexStockEtf,
                    InverseIndexStockEtf,
                    FuturesIndexStockEtf,
                    BondIndexStockEtf,
                    AddOnBondIndexEtf,
                    DomesticEtn,
                    ForeignEtn,
                    LeveragedAndInverseComponentsEtn
                )

            @Suppress("unused")
            fun valueOf(subType: Int): Tse? {
                // Scans the fresh list and returns the first match or null. For example,
                // valueOf(168) gives GovernmentBonds, while valueOf(152) gives null because 152
                // exists only in Otc.
                return all.find {
                    it.subType == subType
                }
            }

        }
    }

    /**
     * 櫃買
     *
     * @property subType 子分類
     */
    @Suppress("MemberVisibilityCanBePrivate")
    sealed class Otc(
        override val type: Int = 3,
        override val subType: Int
    ) : MarketTypeV2(type, subType) {

        /**
         * Otc objects take type 3. ConvertibleGovernmentBonds (152) has no Tse counterpart, while
         * the other subType numbers match Tse ones.
         */
        object Stock : Otc(subType = 90)
        object Index : Otc(subType = 150)
        object Special : Otc(subType = 151)
        object ConvertibleGovernmentBonds : Otc(subType = 152)
        object DomesticAndForeignIndexStockEtf : Otc(subType = 160)
        object BondIndexStockEtf : Otc(subType = 206)
        object DomesticEtn : Otc(subType = 300)
        object ForeignEtn : Otc(subType = 301)
        object LeveragedAndInverseComponentsEtn : Otc(subType = 302)

        companion object {
            /**
             * Declaration order is kept here, so iteration under key 3 follows the list below.
             */
            val all: List<Otc>
                get() = listOf(
                    Stock,
                    Index,
                    Special,
                    ConvertibleGovernmentBonds,
                    DomesticAndForeignIndexStockEtf,
                    BondIndexStockEtf,
                    DomesticEtn,
                    ForeignEtn,
                    LeveragedAndInverseComponentsEtn
                )

            @Suppress("unused")
            fun valueOf(subType: Int): Otc? {
                // Searches only Otc objects, so valueOf(90) returns Otc.Stock and never Tse.Stock.
                return all.find {
                    it.subType == subType
                }
            }

        }
    }

    /**
     * 期貨
     *
     * @property subType 子分類
     */
    @Suppress("MemberVisibilityCanBePrivate")
    sealed class Future(
        override val type: Int = 4,
        override val subType: Int
    ) : MarketTypeV2(type, subType) {

        /**
         * Future uses type 4 with subTypes 67, 69, 73 and 83. Option, FutureAfterMarket and
         * OptionAfterMarket reuse 67, 69 and 73, and Option also reuses 83, so only the type tells
         * them apart in the outer lookup.
         */
        object Commodity : Future(subType = 67)
        object ExchangeRate : Future(subType = 69)
        object StockPriceIndex : Future(subType = 73)
        object Stock : Future(subType = 83)

        companion object {

            val all: List<Future>
                get() = listOf(
                    Commodity,
                    ExchangeRate,
                    StockPriceIndex,
                    Stock
                )

            @Suppress("unused")
            fun valueOf(subType: Int): Future? {
                return all.find {
                    it.subType == subType
                }
            }
        }

    }

    /**
     * 選擇權
     *
     * @property subType 子分類
     */
    @Suppress("MemberVisibilityCanBePrivate")
    sealed class Option(
        override val type: Int = 5,
        override val subType: Int
    ) : MarketTypeV2(type, subType) {

        /**
         * Option objects take type 5 with the same subType numbers as Future.
         */
        object Commodity : Option(subType = 67)
        object ExchangeRate : Option(subType = 69)
        object StockPriceIndex : Option(subType = 73)
        object Stock : Option(subType = 83)
        companion object {


            /**
             * Listed in a different order from the declarations, with Stock first. This changes
             * only the iteration order under key 5, because the subTypes are distinct and find
             * still hits the single match.
             */
            val all: List<Option>
                get() = listOf(
                    Stock,
                    ExchangeRate,
                    Commodity,
                    StockPriceIndex

                )

            @Suppress("unused")
            fun valueOf(subType: Int): Option? {
                return all.find {
                    it.subType == subType
                }
            }
        }

    }

    /**
     * 興櫃
     *
     * @property subType 子分類
     */
    @Suppress("MemberVisibilityCanBePrivate")
    sealed class Emerging(
        override val type: Int = 6,
        override val subType: Int
    ) : MarketTypeV2(type, subType) {

        /**
         * Emerging (type 6) is appended after OtcWarrant in the outer getter, so its key comes
         * after 31 when the outer map is iterated.
         */
        object Stock : Emerging(subType = 90)
        object Index : Emerging(subType = 150)

        companion object {
            val all: List<Emerging>
                get() = listOf(
                    Stock,
                    Index
                )

            @Suppress("unused")
            fun valueOf(subType: Int): Emerging? {
                return all.find {
                    it.subType == subType
                }
            }
        }
    }

    /**
     * 期貨盤後
     *
     * @property subType 子分類
     */
    @Suppress("MemberVisibilityCanBePrivate")
    sealed class FutureAfterMarket(
        override val type: Int = 7,
        override val subType: Int
    ) : MarketTypeV2(type, subType) {

        /**
         * Type 7 has no entry with subType 83, so valueOf(83) here and the outer valueOf(7, 83)
         * both return null, unlike their Future counterparts.
         */
        object Commodity : FutureAfterMarket(subType = 67)
        object ExchangeRate : FutureAfterMarket(subType = 69)
        object StockPriceIndex : FutureAfterMarket(subType = 73)

        companion object {
            /**
             * ExchangeRate precedes Commodity here, unlike the declaration order. Only iteration
             * order is affected.
             */
            val all: List<FutureAfterMarket>
                get() = listOf(
                    ExchangeRate,
                    Commodity,
                    StockPriceIndex
                )

            @Suppress("unused")
            fun valueOf(subType: Int): FutureAfterMarket? {
                return all.find {
                    it.subType == subType
                }
            }
        }

    }

    /**
     * 選擇權盤後
     *
     * @property subType 子分類
     */
    @Suppress("MemberVisibilityCanBePrivate")
    sealed class OptionAfterMarket(
        override val type: Int = 8,
        override val subType: Int
    ) : MarketTypeV2(type, subType) {

        /**
         * Type 8 mirrors FutureAfterMarket, with the same three subTypes and likewise no 83.
         */
        object Commodity : OptionAfterMarket(subType = 67)
        object ExchangeRate : OptionAfterMarket(subType = 69)
        object StockPriceIndex : OptionAfterMarket(subType = 73)

        companion object {
            val all: List<OptionAfterMarket>
                get() = listOf(
                    ExchangeRate,
                    Commodity,
                    StockPriceIndex
                )

            @Suppress("unused")
            fun valueOf(subType: Int): OptionAfterMarket? {
                return all.find {
                    it.subType == subType
                }
            }
        }

    }

    /**
     * 編製指數
     *
     * @property subType 子分類
     */
    @Suppress("MemberVisibilityCanBePrivate")
    sealed class IndexCompilation(
        override val type: Int = 10,
        override val subType: Int
    ) : MarketTypeV2(type, subType) {

        /**
         * Type 10. These subTypes start at 1, and the same small numbers occur in UsaStock and
         * PocketOverTheCounter, so a bare subType cannot identify the group.
         */
        object CmIndustry : IndexCompilation(subType = 1)
        object Concept : IndexCompilation(subType = 2)
        object EnterpriseGroup : IndexCompilation(subType = 3)

        companion object {
            val all: List<IndexCompilation>
                get() = listOf(
                    CmIndustry,
                    Concept,
                    EnterpriseGroup
                )

            @Suppress("unused")
            fun valueOf(subType: Int): IndexCompilation? {
                return all.find {
                    it.subType == subType
                }
            }
        }
    }

    /**
     * 創新
     *
     * @property subType 子分類
     */
    @Suppress("unused")
    sealed class TseInnovation(
        override val type: Int = 11,
        override val subType: Int
    ) : MarketTypeV2(type, subType) {

        /**
         * Single-member groups still expose all and valueOf so the outer getter can treat them
         * like the others. Type 11 resolves only subType 91.
         */
        object Innovative : TseInnovation(subType = 91)

        companion object {
            val all: List<TseInnovation>
                get() = listOf(
                    Innovative
                )

            @Suppress("unused")
            fun valueOf(subType: Int): TseInnovation? {
                return all.find {
                    it.subType == subType
                }
            }
        }
    }

    /**
     * 策略性創新
     *
     * @property subType 子分類
     */
    @Suppress("unused")
    sealed class OtcStrategy(
        override val type: Int = 12,
        override val subType: Int
    ) : MarketTypeV2(type, subType) {

        /**
         * Type 12 resolves only subType 92, and every other subType returns null from valueOf.
         */
        object Strategy : OtcStrategy(subType = 92)

        companion object {

            val all: List<OtcStrategy>
                get() = listOf(
                    Strategy
                )

            @Suppress("unused")
            fun valueOf(subType: Int): OtcStrategy? {
                return all.find {
                    it.subType == subType
                }
            }
        }
    }

    /**
     * Warrants listed on type 21 use subTypes 161 and 162, which differ from OtcWarrant's 163 and
     * 164 even though the types already keep them apart.
     */
    @Suppress("unused")
    sealed class TseWarrant(
        override val type: Int = 21,
        override val subType: Int
    ) : MarketTypeV2(type, subType) {

        object Call : TseWarrant(subType = 161)
        object Put : TseWarrant(subType = 162)

        companion object {
            /**
             * Holds both objects, so valueOf accepts exactly 161 or 162.
             */
            val all: List<TseWarrant>
                get() = listOf(
                    Call, Put
                )

            @Suppress("unused")
            fun valueOf(subType: Int): TseWarrant? {
                return all.find {
                    it.subType == subType
                }
            }
        }
    }

    @Suppress("unused")
    sealed class OtcWarrant(
        override val type: Int = 31,
        override val subType: Int
    ) : MarketTypeV2(type, subType) {

        /**
         * OtcWarrant objects take type 31, and Call and Put here are separate objects from
         * TseWarrant's Call and Put.
         */
        object Call : OtcWarrant(subType = 163)
        object Put : OtcWarrant(subType = 164)

        companion object {
            val all: List<OtcWarrant>
                get() = listOf(
                    Call, Put
                )

            @Suppress("unused")
            fun valueOf(subType: Int): OtcWarrant? {
                return all.find {
                    it.subType == subType
                }
            }
        }
    }

    /**
     * UsaStock objects take type 40, with subTypes 1 to 14 and no gaps.
     */
    @Suppress("unused")
    sealed class UsaStock(
        override val type: Int = 40,
        override val subType: Int
    ) : MarketTypeV2(type, subType) {

        object CommonStock : UsaStock(subType = 1)

        object AmericanDepositaryReceipt : UsaStock(subType = 2)

        object EquityWarrants : UsaStock(subType = 3)

        object SpecialShares : UsaStock(subType = 4)

        object RealEstateInvestmentTrust : UsaStock(subType = 5)

        object OwnersLimitedPartnershipShares : UsaStock(subType = 6)

        object OrdinarySharesWithWarrants : UsaStock(subType = 7)

        object ClosedEndFund : UsaStock(subType = 8)

        object StockOption : UsaStock(subType = 9)

        object NewYorkRegisteredShares : UsaStock(subType = 10)

        object TrackingStock : UsaStock(subType = 11)

        object LimitedPartnershipShares : UsaStock(subType = 12)

        object RoyaltyTrust : UsaStock(subType = 13)

        object Etf : UsaStock(subType = 14)

        companion object {

            /**
             * OrdinarySharesWithWarrants (7) is listed third, ahead of EquityWarrants (3), so the
             * list is not ascending by subType. This matters only to callers that iterate it, not
             * to valueOf.
             */
            val all: List<UsaStock>
                get() = listOf(
                    CommonStock,
                    AmericanDepositaryReceipt,
                    OrdinarySharesWithWarrants,
                    EquityWarrants,
                    SpecialShares,
                    RealEstateInvestmentTrust,
                    OwnersLimitedPartnershipShares,
                    ClosedEndFund,
                    StockOption,
                    NewYorkRegisteredShares,
                    TrackingStock,
                    LimitedPartnershipShares,
                    RoyaltyTrust,
                    Etf
                )

            @Suppress("unused")
            fun valueOf(subType: Int): UsaStock? {
                return all.find {
                    it.subType == subType
                }
            }
        }
    }

    @Suppress("unused")
    sealed class PocketOverTheCounter(
        override val type: Int = 41,
        override val subType: Int
    ) : MarketTypeV2(type, subType) {

        /**
         * NoDefinition holds subType 0 as a real entry, so valueOf(0) returns this object instead
         * of null. This group's subTypes run from 0 to 18 with no gaps.
         */
        object NoDefinition : PocketOverTheCounter(subType = 0)

        object Etn : PocketOverTheCounter(subType = 1)

        object REITs : PocketOverTheCounter(subType = 2)

        object DepositoryReceipt : PocketOverTheCounter(subType = 3)

        object LimitedPartnership : PocketOverTheCounter(subType = 4)

        object Long2ETN : PocketOverTheCounter(subType = 5)

        object Long3ETN : PocketOverTheCounter(subType = 6)

        object StockOption : PocketOverTheCounter(subType = 7)

        object ClosedEndFund : PocketOverTheCounter(subType = 8)

        object SpecialShares : PocketOverTheCounter(subType = 9)

        object SpecialSharesETD : PocketOverTheCounter(subType = 10)

        object UnitTrust : PocketOverTheCounter(subType = 11)

        object CommonStock : PocketOverTheCounter(subType = 12)

        object OpenEndFund : PocketOverTheCounter(subType = 13)

        object MiningRightsTrust : PocketOverTheCounter(subType = 14)

        object Warrant : PocketOverTheCounter(subType = 15)

        object Short1ETN : PocketOverTheCounter(subType = 16)

        object Short3ETN : PocketOverTheCounter(subType = 17)

        object NewYorkRegisteredShares : PocketOverTheCounter(subType = 18)

        companion object {

            /**
             * The listed order matches the declarations and ascending subType. Every declared
             * object appears once, so all 19 subTypes resolve.
             */
            val all: List<PocketOverTheCounter>
                get() = listOf(
                    NoDefinition,
                    Etn,
                    REITs,
                    DepositoryReceipt,
                    LimitedPartnership,
                    Long2ETN,
                    Long3ETN,
                    StockOption,
                    ClosedEndFund,
                    SpecialShares,
                    SpecialSharesETD,
                    UnitTrust,
                    CommonStock,
                    OpenEndFund,
                    MiningRightsTrust,
                    Warrant,
                    Short1ETN,
                    Short3ETN,
                    NewYorkRegisteredShares
                )

            @Suppress("unused")
            fun valueOf(subType: Int): PocketOverTheCounter? {
                return all.find {
                    it.subType == subType
                }
            }
        }
    }

    @Suppress("unused")
    sealed class PocketSelfEdit(
        override val type: Int = 42,
        override val subType: Int
    ) : MarketTypeV2(type, subType) {
        /**
         * PocketSelfEdit objects take type 42, and the group has one member, so the outer
         * valueOf(42, 1) is its only non-null result.
         */
        object CommonStock : PocketSelfEdit(subType = 1)

        companion object {

            val all: List<PocketSelfEdit>
                get() = listOf(
                    CommonStock
                )

            @Suppress("unused")
            fun valueOf(subType: Int): PocketSelfEdit? {
                return all.find {
                    it.subType == subType
                }
            }
        }
    }

    /**
     * 國際編製指數
     *
     * @property subType 子分類
     */
    @Suppress("MemberVisibilityCanBePrivate")
    sealed class InternationalIndex(
        override val type: Int = 70,
        override val subType: Int
    ) : MarketTypeV2(type, subType) {

        /**
         * Type 70. These subTypes are three-digit and declared out of ascending order. Taiwan's
         * 158 equals Tse.DepositoryReceipt's subType, but the types differ, so the outer lookup
         * keeps them apart.
         */
        object UnitedState : InternationalIndex(subType = 840)
        object France : InternationalIndex(subType = 250)
        object UnitedKingdom : InternationalIndex(subType = 826)
        object Germany : InternationalIndex(subType = 276)
        object HongKong : InternationalIndex(subType = 344)
        object SouthKorea : InternationalIndex(subType = 410)
        object Japan : InternationalIndex(subType = 392)
        object Russia : InternationalIndex(subType = 643)
        object China : InternationalIndex(subType = 156)
        object Taiwan : InternationalIndex(subType = 158)

        companion object {
            /**
             * The order matches the declarations. This group is appended after UsaStock in the
             * outer getter, so key 70 comes before 41 and 42 when iterating.
             */
            val all: List<InternationalIndex>
                get() = listOf(
                    UnitedState,
                    France,
                    UnitedKingdom,
                    Germany,
                    HongKong,
                    SouthKorea,
                    Japan,
                    Russia,
                    China,
                    Taiwan
                )

            @Suppress("unused")
            fun valueOf(subType: Int): InternationalIndex? {
                // A linear scan over ten entries, returning null for any number not declared
                // above, such as 0.
                return all.find {
                    it.subType == subType
                }
            }
        }
    }
}
