package com.elrania.dedicatedpress.models.services

// Answers of the ApiService calls that no screen of this code reads yet.
class ClientServiceResponse
class ExternalService
class SettingResponse
class InternalService
class Summary
class MenuSummaryResponse
class ServiceAloneResponse
class EventsResponse
class DayEventResponse
class GeneralSettingResponse
class WeatherResponse
class NotificationsResponse
class ReservationResponse
class ShowNewspaper
class Gallery
