package profiledata

import app.profile.ProfileApi

/** The member-profile repository AccountModule registers (FactoryCreator); nothing in the app asks for it yet. */
interface ProfileRepository

class ProfileRepositoryImpl(private val profileApi: ProfileApi) : ProfileRepository
