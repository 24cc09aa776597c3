package app.invoice

import app.network.Network

/**
 * The member's e-invoice carrier data, as the personal tab's view model (ViewModelDefinitionK) takes
 * it; that view model is not written yet, so no member is called on it.
 */
interface CarrierRepository

/**
 * [CarrierRepository] over the [Network] facade (RepositoryModule builds it through
 * CouponFactoryDefinition).
 */
class InvoiceNetworkService(val network: Network) : CarrierRepository
