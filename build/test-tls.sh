#!/usr/bin/env bash
# Self-signed certificate for the backend stand-in's hosts; server key in server.p12, trust anchor in truststore.p12.
# $1 = ${project.build.directory}
set -euo pipefail
D=$1/tls; P=changeit
[ -f "$D/truststore.p12" ] && exit 0
mkdir -p "$D"
keytool -genkeypair -noprompt -alias local -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=api.example" -ext "SAN=dns:api.example,dns:recipes.example,dns:m.recipes.example,dns:site.example,dns:m.site.example,dns:feeds.example,dns:food.example,dns:news.example,dns:img.example,dns:images.example,dns:cdn.example,dns:survey.example,dns:login.sso.example,dns:social.sso.example,dns:sync.partner.example,dns:localhost,ip:127.0.0.1" \
  -keystore "$D/server.p12" -storetype PKCS12 -storepass $P -keypass $P
keytool -exportcert -noprompt -alias local -keystore "$D/server.p12" -storepass $P -file "$D/local.crt"
keytool -importcert -noprompt -alias local -file "$D/local.crt" \
  -keystore "$D/truststore.p12" -storetype PKCS12 -storepass $P
